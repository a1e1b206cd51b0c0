package app.settings

import app.storage.AppStorage

/**
 * Wraps the storage as counters and keeps no other state.
 */
class ConfigPreferencesHolder(
    val counters: AppStorage
)
