/*
 * Holds one AppPrefsStore as a read-only property, with no logic.
 */
package settings.prefs

import app.prefs4.AppPrefsStore

class PreferencesHolder(
    val prefs: AppPrefsStore
)
