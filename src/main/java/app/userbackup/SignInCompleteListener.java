/*
 * Finishes sign-in. On success it stores the signed-in user's id through UserPrefs and reports
 * success; otherwise it passes the exception message to onError.
 */
package app.userbackup;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import prefs.UserPrefs;

public final class SignInCompleteListener implements OnCompleteListener<yc.d_2> {
    public final AuthHelper authHelper;
    public final AuthHelper.AuthCallback callback;

    public SignInCompleteListener(AuthHelper authHelper, AuthHelper.AuthCallback callback) {
        this.authHelper = authHelper;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<yc.d_2> task) {
        if(task.isSuccessful()) {
            Activity activity = authHelper.activity;
            String userId = task.getResult().d0().d.c;
            // The id is saved before onSuccess, so code run by the callback can already read it.
            UserPrefs.saveUuid(activity, userId);
            callback.onSuccess();
        } else {
            String str = task.getException().getMessage();
            callback.onError(str);
        }
    }
}
