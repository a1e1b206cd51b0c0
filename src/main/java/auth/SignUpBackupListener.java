/*
 * Result callback that decides how sign-up ends after a BackupRepository call. With no CacheEntry
 * it closes the dialog and finishes the activity at once. Otherwise it passes the entry's file
 * path to UploadManager.uploadFile with a RestoreFileListener, which does the same
 * close-and-finish once the upload completes.
 */
package auth;

import android.app.ProgressDialog;

import app.cache.CacheEntry;
import com.garbetec.irloginbackup.views.SignUpActivity;

import java.io.File;

import app.userbackup.BackupRepository;
import app.userbackup.UploadManager;

public final class SignUpBackupListener implements BackupRepository.ResultCallback {
    public final SignUpActivity activity;
    public final ProgressDialog progressDialog;

    public SignUpBackupListener(SignUpActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object result) {
        // Unchecked cast: null passes it and selects the first branch, while a result of another
        // type throws ClassCastException.
        CacheEntry cacheEntry = (CacheEntry) result;

        SignUpActivity activity = this.activity;
        ProgressDialog progressDialog = this.progressDialog;

        if (cacheEntry == null) {
            progressDialog.dismiss();
            activity.finish();
        } else {
            UploadManager uploadManager = UploadManager.getInstance(activity);
            String filePath = cacheEntry.getFile_path();
            // RestoreFileListener reads activity and progressDialog back through this listener's
            // final fields, so it needs this object rather than copies of them.
            RestoreFileListener restoreCallback = new RestoreFileListener(this);
            UploadManager.uploadFile(filePath, (UploadManager.UploadCallback<File>) restoreCallback);
        }
    }
}
