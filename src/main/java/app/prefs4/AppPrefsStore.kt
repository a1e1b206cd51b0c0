/*
 * Declares the stored app-open count and the flag that stops the notifications dialog.
 */
package app.prefs4

interface AppPrefsStore {

    fun getOpenCount(): Int

    fun stopNotificationsDialog()

    fun incrementOpenCount()

    fun isNotificationsDialogStopped(): Boolean

}
