/*
 * Reacts to the end of a data merge started from the login screen. On success it hides the loading
 * indicator and opens the main screen. On failure it builds an alert whose message carries the
 * task's exception text, gives its yes button a PermissionDeniedClickListener of type 1, and shows
 * it only while the activity is not finishing.
 */
package app.auth;

import android.app.Dialog;

import app.listeners2.PermissionDeniedClickListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginMergeListener implements OnCompleteListener {

    public final LoginActivity activity;

    public LoginMergeListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onComplete(Task task) {
        int loginValue = LoginActivity.DEFAULT_INT;
        LoginActivity loginActivity = activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            cb.b_2 builder = new cb.b_2(loginActivity);
            builder.e(android.R.string.dialog_alert_title);
            StringBuilder sb = new StringBuilder("Failed to merge data [");
            Throwable exception = task.getException();
            // A failed task is expected to carry an exception; if it has none, checkNotNull throws
            // NullPointerException before any dialog is built.
            Intrinsics.checkNotNull(exception);
            sb.append(exception.getMessage());
            sb.append("] press OK to try again");
            // Example: an exception message of timeout yields Failed to merge data [timeout] press
            // OK to try again.
            String message = sb.toString();
            builder.a.f = message;
            builder.a.k = false;
            final PermissionDeniedClickListener listener = new PermissionDeniedClickListener(loginActivity, 1);
            builder.c(android.R.string.yes, listener);

            Dialog dialog = builder.a();
            if (!loginActivity.isFinishing()) {
                dialog.show();
            }
        } else {
            // The loading hides before openMainScreen when this listener is already on the UI thread.
            loginActivity.runOnUiThread(loginActivity::hideLoading);
            loginActivity.openMainScreen();
        }
    }
}
