// Stands in for the obfuscated name of Material's MaterialAlertDialogBuilder; params holds the
// builder settings the Kotlin callers write by name.
package dialogs

import android.content.Context
import android.widget.ProgressBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    val params = Params()

    inner class Params {
        var cancelable: Boolean = true
            set(value) {
                field = value
                setCancelable(value)
            }
    }

    /** The waiting dialog's content: a spinner while the link is being opened. */
    fun prepare(): AlertDialogBuilder {
        setView(ProgressBar(context))
        return this
    }
}
