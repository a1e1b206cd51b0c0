/*
 * Failure handler for the sign-in task that shows the exception's localized message in a short
 * toast on the sign-in activity; it does not touch any progress dialog.
 */
package auth;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.garbetec.irloginbackup.views.SignInActivity;

public final class SignInFailureListener implements OnFailureListener {
    public final SignInActivity activity;

    public SignInFailureListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        String string = e.getLocalizedMessage();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, string, 0).show();
    }
}
