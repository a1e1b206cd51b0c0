package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanvato.fiftytwoweeks.R;

public final class PermissionDialog {

    /**
     * Tells the user that the backup cannot be restored without the storage permission; the
     * listener, when given, runs on OK.
     */
    public static void show(Activity activity, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_backup_needed)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
