/*
 * Upload callback for the restore backup screen: once the file is done it calls b0_2.i0 on the
 * activity, closes the activity's progress dialog if one is showing and shows a short
 * restore-success toast. Unlike RestoreFileListener it leaves the activity open.
 */
package auth;

import android.app.Dialog;
import android.widget.Toast;

import androidx.activity.b0_2;

import com.garbetec.irloginbackup.views.RestoreBackupActivity;
import com.lanvato.fiftytwoweeks.R;

import java.io.File;

import app.userbackup.UploadManager;

public final class RestoreSuccessListener implements UploadManager.UploadCallback<File> {
    public final RestoreBackupActivity activity;

    public RestoreSuccessListener(RestoreBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploaded(File file) {
        // This assignment compiles only because RestoreBackupActivity is a ProgressActivity, the
        // class that declares progressDialog.
        ProgressActivity progressActivity = this.activity;
        b0_2.i0(progressActivity);
        Dialog dialog = progressActivity.progressDialog;
        // The dialog field may never have been set, so both a null dialog and one already closed
        // are skipped.
        if (dialog != null && dialog.isShowing()) {
            progressActivity.progressDialog.dismiss();
        }

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(progressActivity, R.string.restore_success, 0).show();
    }
}
