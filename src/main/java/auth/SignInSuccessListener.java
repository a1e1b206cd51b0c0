/*
 * Success handler for the sign-in task: it copies the signed-in user's profile into a new UserInfo
 * and passes it to BackupRepository.saveUser. It keeps the activity and progress dialog so that
 * SignInBackupListener, created with this object as owner, can close the dialog and go on with the
 * activity once the save reports back.
 */
package auth;

import android.app.ProgressDialog;

import cache.UserInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garbetec.irloginbackup.views.SignInActivity;

import signin.SignInResult;
import app.userbackup.BackupRepository;

public final class SignInSuccessListener implements OnSuccessListener {
    public final SignInActivity activity;
    public final ProgressDialog progressDialog;

    public SignInSuccessListener(SignInActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task result must be a SignInResult; any other type throws ClassCastException.
        SignInResult authResult = (SignInResult) result;
        UserInfo info = new UserInfo();
        // uid, email and displayName are copied as they are, with no null checks, so a null
        // profile field ends up in the UserInfo.
        info.setUuid(authResult.getUser().profile.uid);
        info.setEmail(authResult.getUser().profile.email);
        info.setName(authResult.getUser().profile.displayName);
        // Sign-in uses getInstance2 and saveUser, whereas SignUpSuccessListener uses getInstance
        // and saveBackup.
        BackupRepository.getInstance2(this.activity).saveUser(info, new SignInBackupListener(this));
    }
}
