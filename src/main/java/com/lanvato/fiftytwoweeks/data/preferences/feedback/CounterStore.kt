package com.lanvato.fiftytwoweeks.data.preferences.feedback

import android.content.Context
import android.content.SharedPreferences

/**
 * Counters and flags that decide when the feedback sheet shows (the file AppStorage writes): week_count,
 * week_feedback_count, show_dialog, goal_created and the feedback answers.
 */
class CounterStore(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = sharedPreferences.getInt(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = sharedPreferences.getBoolean(key, default)

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun setFlag(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * Adds step to the stored value, or to default when the key is absent.
     */
    fun increment(key: String, default: Int, step: Int) {
        putInt(key, getInt(key, default) + step)
    }

    companion object {
        const val PREFS_NAME = "app"
    }
}
