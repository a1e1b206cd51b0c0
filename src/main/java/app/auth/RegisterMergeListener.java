/*
 * Handles the end of a data merge on the register screen. Failure builds an alert with the
 * exception text and a yes button wired to RegisterRetryListener, so pressing it calls
 * saveAndImportGoals again. Success hides progress and navigates to the main screen.
 */
package app.auth;

import android.app.Dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterMergeListener implements OnCompleteListener {
    public final RegisterActivity activity;

    public RegisterMergeListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onComplete(Task task) {
        int registerValue = RegisterActivity.defaultValue;
        RegisterActivity registerActivity = this.activity;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            cb.b_2 builder = new cb.b_2(registerActivity);
            builder.e(android.R.string.dialog_alert_title);
            StringBuilder sb = new StringBuilder("Failed to merge data [");
            Throwable exception = task.getException();
            // A failed task with no exception makes checkNotNull throw NullPointerException
            // instead of showing the dialog.
            Intrinsics.checkNotNull(exception);
            sb.append(exception.getMessage());
            sb.append("] press OK to try again");
            String message = sb.toString();
            builder.a.f = message;
            builder.a.k = false;

            final RegisterRetryListener listener = new RegisterRetryListener(registerActivity);
            builder.c(android.R.string.yes, listener);

            Dialog dialog = builder.a();
            if (!registerActivity.isFinishing()) {
                dialog.show();
            }
        } else {
            // runOnUiThread runs hideProgress at once when already on the UI thread, so progress
            // is hidden before navigateToMain.
            registerActivity.runOnUiThread(registerActivity::hideProgress);
            registerActivity.navigateToMain();
        }
    }
}
