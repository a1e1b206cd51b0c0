/*
 * Upload callback that ends the sign-up path through SignUpBackupListener: when the upload
 * completes it calls b0_2.i0 on the owner's activity, dismisses the owner's progress dialog and
 * finishes that activity.
 */
package auth;

import androidx.activity.b0_2;

import java.io.File;

import app.userbackup.UploadManager;

public final class RestoreFileListener implements UploadManager.UploadCallback<File> {
    public final SignUpBackupListener owner;

    public RestoreFileListener(SignUpBackupListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onUploaded(File file) {
        SignUpBackupListener signUpBackupListener = this.owner;
        b0_2.i0(signUpBackupListener.activity);
        // Dismissed with no null or isShowing check, so the owner must have been built with a
        // non-null dialog.
        signUpBackupListener.progressDialog.dismiss();
        signUpBackupListener.activity.finish();
    }
}
