/*
 * Backs AppPrefsStore with a SharedPrefsStore, using one key for the open count and one for the
 * notifications-dialog flag.
 */
package app.prefs4

import app.di3.ContextNamedStore
import app.prefs3.SharedPrefsStore

class SharedAppPrefsStore(store: ContextNamedStore): AppPrefsStore {
    private val prefs: SharedPrefsStore = store

    override fun getOpenCount(): Int {
        return prefs.getInt(0, "numberOfTimesThatAppWasOpened")
    }

    override fun stopNotificationsDialog() {
        return prefs.putBoolean2("hasStoppedAboutNotificationsDialog", true)
    }

    override fun incrementOpenCount() {
        prefs.incrementInt(1, "numberOfTimesThatAppWasOpened")
    }

    override fun isNotificationsDialogStopped(): Boolean {
        // Reads the same key that stopNotificationsDialog writes, straight from the underlying
        // preferences, and defaults to false until it is set.
        return prefs.prefs.getBoolean("hasStoppedAboutNotificationsDialog", false)
    }
}
