package app.settings

import app.storage.AppStorage

/**
 * Wraps the storage as prefs and keeps no other state.
 */
class ConfigPreferencesHolder(
    val prefs: AppStorage
)
