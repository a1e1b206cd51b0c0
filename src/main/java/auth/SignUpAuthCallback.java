/*
 * Callback for an AuthHelper sign-up request that closes the given progress dialog on both
 * outcomes. On error it then shows the message in a short toast and leaves the activity open; on
 * success it finishes the sign-up activity.
 */
package auth;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.garbetec.irloginbackup.views.SignUpActivity;

import app.userbackup.AuthHelper;

public final class SignUpAuthCallback implements AuthHelper.AuthCallback {
    public final SignUpActivity activity;
    public final ProgressDialog progressDialog;

    public SignUpAuthCallback(SignUpActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onError(String message) {
        ProgressDialog progressDialog = this.progressDialog;
        progressDialog.dismiss();
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess() {
        ProgressDialog progressDialog = this.progressDialog;
        progressDialog.dismiss();
        this.activity.finish();
    }
}
