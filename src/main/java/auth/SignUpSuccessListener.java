/*
 * Success handler for the sign-up task: it copies the new user's profile uid, email and display
 * name into a UserInfo and saves it through BackupRepository.saveBackup. It holds the activity and
 * dialog so that SignUpBackupCallback, created with this object as owner, can finish the flow.
 */
package auth;

import android.app.ProgressDialog;

import cache.UserInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garbetec.irloginbackup.views.SignUpActivity;

import signin.SignInResult;
import app.userbackup.BackupRepository;

public final class SignUpSuccessListener implements OnSuccessListener {
    public final SignUpActivity activity;
    public final ProgressDialog progressDialog;

    public SignUpSuccessListener(SignUpActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task result must be a SignInResult; any other type throws ClassCastException.
        SignInResult authResult = (SignInResult) result;
        UserInfo info = new UserInfo();
        info.setUuid(authResult.getUser().profile.uid);
        info.setEmail(authResult.getUser().profile.email);
        info.setName(authResult.getUser().profile.displayName);
        // SignUpBackupCallback reads progressDialog and activity from this listener, closes the
        // dialog, stores the uuid and calls startSync on the activity.
        BackupRepository.getInstance(this.activity).saveBackup(info, new SignUpBackupCallback(this));
    }
}
