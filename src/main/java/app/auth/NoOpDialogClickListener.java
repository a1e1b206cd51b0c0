/*
 * Dialog button handler with no action of its own; a press only reads
 * MoreOptionsActivity.NO_FLAGS.
 */
package app.auth;

import android.content.DialogInterface;

import com.lanvato.fiftytwoweeks.presentation.views.MoreOptionsActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noFlags = MoreOptionsActivity.NO_FLAGS;
    }
}
