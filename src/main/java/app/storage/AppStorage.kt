package app.storage

import android.content.Context
import app.prefs3.SharedPrefsStore

/**
 * The app's counters and flags (feedback, week and deposit counts), kept in the "app" file.
 */
class AppStorage(context: Context?) : SharedPrefsStore(context, "app") {

    fun increment(value: Int, key: String) {
        incrementInt(value, key)
    }

    fun putInt(value: Int, key: String) = putInt2(value, key)

    fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)
}
