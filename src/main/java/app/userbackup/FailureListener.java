/*
 * Passes a failed task's localized message to the onError method of a sign-up AuthCallback. The
 * constructor accepts only a SignUpAuthCallback, which it stores as an AuthCallback.
 */
package app.userbackup;

import com.google.android.gms.tasks.OnFailureListener;

import auth.SignUpAuthCallback;

public final class FailureListener implements OnFailureListener {
    public final AuthHelper.AuthCallback callback;

    public FailureListener(SignUpAuthCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void onFailure(Exception exception) {
        String str = exception.getLocalizedMessage();
        callback.onError(str);
    }
}
