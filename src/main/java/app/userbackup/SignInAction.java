/*
 * Runs after the user record's save completes and signs that user in with the email and password
 * held by the UserIdListener. It hands the outcome, along with the original AuthCallback, to
 * SignInCompleteListener.
 */
package app.userbackup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.a_2;

import com.google.android.gms.common.internal.Preconditions;

import app.cache.User;

public final class SignInAction implements BackupRepository.ResultCallback {
    public final UserIdListener listener;

    public SignInAction(UserIdListener listener) {
        this.listener = listener;
    }
    @Override
    public final void onResult(Object result) {
        User entry = (User) result;
        AuthHelper authHelper = listener.authHelper;
        User user = listener.user;
        String email = user.getEmail();
        String password = user.getPassword();
        FirebaseAuth auth = authHelper.auth;
        // checkNotEmpty throws on a null or empty email or password before any sign-in is started.
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        a_2 signInOperation = new a_2(auth, email, false, null, password, auth.i);
        signInOperation.a(auth, auth.i, auth.l).addOnCompleteListener(new SignInCompleteListener(authHelper, listener.callback));
    }
}
