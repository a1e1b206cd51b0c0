package auth;

import cache.UserInfo;
import com.garbetec.irloginbackup.views.SignUpActivity;

import prefs.UserPrefs;
import app.userbackup.BackupRepository;

public final class SignUpBackupCallback implements BackupRepository.ResultCallback {
    public final SignUpSuccessListener owner;

    public SignUpBackupCallback(SignUpSuccessListener owner) {
        this.owner = owner;
    }

    /**
     * Sign-up counterpart of SignInBackupListener: closes the owner's dialog, stores the saved
     * user's uuid, then starts the activity's sync.
     */
    @Override
    public final void onResult(Object result) {
        UserInfo cacheEntry = (UserInfo) result;
        SignUpSuccessListener owner = this.owner;
        owner.progressDialog.dismiss();
        UserPrefs.saveUuid(owner.activity, cacheEntry.getUuid());
        int k = SignUpActivity.WRITE_REQUEST_CODE;
        owner.activity.startSync();
    }
}
