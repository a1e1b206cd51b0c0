/*
 * Failure handler for the sign-up task that shows the exception's localized message as a short
 * toast on the sign-up activity.
 */
package auth;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.garbetec.irloginbackup.views.SignUpActivity;

public final class SignUpFailureListener implements OnFailureListener {
    public final SignUpActivity activity;

    public SignUpFailureListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, e.getLocalizedMessage(), 0).show();
    }
}
