/*
 * Gives subclasses a private SharedPreferences file, chosen by name at construction, with helpers
 * that read and write ints and write booleans.
 */
package app.prefs3

import android.content.Context
import android.content.SharedPreferences

abstract class SharedPrefsStore(
    context: Context?,
    preferencesName: String
) {

    /**
     * The file is opened once at construction, and a null context throws IllegalArgumentException
     * with this message.
     */
    val prefs: SharedPreferences = requireNotNull(context) { "Context may not be null" }
        .getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    fun getInt(default: Int, key: String): Int {
        return prefs.getInt(key, default)
    }

    fun putInt2(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * A missing key reads as 0, so incrementing it by 2 stores 2, while a stored 3 plus 2 stores
     * 5.
     */
    fun incrementInt(value: Int, key: String) {
        val initialValue = prefs.getInt(key, 0)

        putInt2(initialValue + value, key)
    }

    fun putBoolean2(key: String, value: Boolean) {
        prefs.edit()
            .putBoolean(key, value)
            .apply()
    }

}
