/*
 * Last step of sign-in: once BackupRepository has saved the user, closes the dialog held by the
 * SignInSuccessListener that created this callback, stores the saved uuid in UserPrefs and then
 * calls X on the sign-in activity.
 */
package auth;

import cache.UserInfo;
import com.garbetec.irloginbackup.views.SignInActivity;

import prefs.UserPrefs;
import app.userbackup.BackupRepository;

public final class SignInBackupListener implements BackupRepository.ResultCallback {
    public final SignInSuccessListener owner;

    public SignInBackupListener(SignInSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // The cast expects saveUser to report a UserInfo; any other type throws
        // ClassCastException.
        UserInfo cacheEntry = (UserInfo) result;
        SignInSuccessListener owner = this.owner;
        owner.progressDialog.dismiss();
        UserPrefs.saveUuid(owner.activity, cacheEntry.getUuid());
        int m = SignInActivity.m;
        // The uuid is stored before X runs, so the activity can already read it from UserPrefs
        // there.
        owner.activity.X();
    }
}
