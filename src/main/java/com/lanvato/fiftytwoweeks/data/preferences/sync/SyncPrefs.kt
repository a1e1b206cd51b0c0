package com.lanvato.fiftytwoweeks.data.preferences.sync

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * State of the one-time upload of the local goals to Firestore. The default preferences hold it,
 * next to "fetchDataFrom" and "parsedToFirestore" that the goal list reads.
 */
object SyncPrefs {
    private const val KEY_MIGRATION_STATUS = "fetchDataFrom"
    private const val KEY_SYNCED = "parsedToFirestore"
    private const val KEY_USER_PATH = "userReference"

    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun getMigrationStatus(context: Context): Int = prefs(context).getInt(KEY_MIGRATION_STATUS, 1)

    fun isSynced(context: Context): Boolean = prefs(context).getBoolean(KEY_SYNCED, false)

    fun setSynced(context: Context, synced: Boolean) {
        prefs(context).edit().putBoolean(KEY_SYNCED, synced).apply()
    }

    fun setUserPath(context: Context, path: String) {
        prefs(context).edit().putString(KEY_USER_PATH, path).apply()
    }

    /** The uid part of the stored "users/<uid>" path, or null before sign-in. */
    fun getUserId(context: Context): String? =
        prefs(context).getString(KEY_USER_PATH, null)?.substringAfterLast('/')
}
