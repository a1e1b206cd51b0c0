/*
 * Dialog button handler that ignores both the dialog and the button index it receives.
 */
package app.goaldetail;

import android.content.DialogInterface;

public final class NullDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Intentionally does nothing.
    }
}
