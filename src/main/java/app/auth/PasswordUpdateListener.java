/*
 * Handles the result of a password update on the account screen. Both outcomes first hide the
 * loading indicator. Success then shows a short toast and closes the activity, while failure shows
 * a snackbar anchored to the toolbar in the screen's binding.
 */
package app.auth;

import android.widget.Toast;

import com.lanvato.fiftytwoweeks.databinding.FragmentFinancesMyAccountBinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentation.views.MyAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordUpdateListener implements OnCompleteListener {

    public final MyAccountActivity activity;

    public PasswordUpdateListener(MyAccountActivity myAccountActivity) {
        activity = myAccountActivity;
    }

    @Override
    public final void onComplete(Task task) {
        int noFlags = MyAccountActivity.NO_FLAGS;
        MyAccountActivity accountActivity = activity;
        Intrinsics.checkNotNullParameter(accountActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task2");
        if (task.isSuccessful()) {
            accountActivity.hideLoading();
            // For Toast, duration 0 is LENGTH_SHORT.
            Toast.makeText(accountActivity, accountActivity.getString(R.string.update_password_success), 0).show();
            accountActivity.finish();
        }
        else {
            accountActivity.hideLoading();
            FragmentFinancesMyAccountBinding fragmentBinding2 = accountActivity.fragmentBinding;
            if (fragmentBinding2 != null) {
                MaterialToolbar toolbar = fragmentBinding2.myAccountToolbar;
                // For Snackbar, duration 0 is LENGTH_LONG; the toolbar supplies both the anchor
                // view and the resources that hold the failure text.
                Snackbar snackbar = Snackbar.make(toolbar, toolbar.getResources()
                        .getText(R.string.update_password_fail), 0);
                snackbar.show();
            } else {
                // A binding that was never set raises Kotlin's
                // UninitializedPropertyAccessException here, so the throw after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
        }
    }
}
