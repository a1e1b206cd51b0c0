/*
 * Holds the auth client and activity that the sign-up listeners read, plus their success-or-error
 * callback interface.
 */
package app.userbackup;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthHelper {
    public static AuthHelper instance;
    public FirebaseAuth auth;
    public Activity activity;

    public interface AuthCallback {
        void onSuccess();
        void onError(String string);
    }
}
