/*
 * First step after the account is created: it takes the new uid from the auth result, then saves
 * the user through BackupRepository. It chains SignInAction, which signs the user in and reports
 * to the sign-up callback.
 */
package app.userbackup;

import com.google.android.gms.tasks.OnSuccessListener;

import app.cache.User;
import auth.SignUpAuthCallback;

public final class UserIdListener implements OnSuccessListener {
    public final AuthHelper authHelper;
    public final User user;
    public final AuthHelper.AuthCallback callback;
    
    public UserIdListener(AuthHelper authHelper, User user, SignUpAuthCallback callback) {
        this.authHelper = authHelper;
        this.user = user;
        this.callback = callback;
    }

    // Stores the new account's uid on the user and saves the user record.
    @Override
    public final void onSuccess(Object result) {
        yc.d_2 authResult = (yc.d_2) result;
        User entry = this.user;
        String uuid = authResult.d0().d.c;
        entry.setUuid(uuid);
        // getInstance also resolves the database and sets the activity that the save uses.
        BackupRepository backupRepo = BackupRepository.getInstance(this.authHelper.activity);
        backupRepo.saveBackup(entry, new SignInAction(this));
    }
}
