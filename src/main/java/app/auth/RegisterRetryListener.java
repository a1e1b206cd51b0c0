/*
 * Dialog button handler that restarts saveAndImportGoals on the register screen;
 * RegisterMergeListener attaches it to its failure alert, so each press retries the save and
 * import once more.
 */
package app.auth;

import android.content.DialogInterface;

import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterRetryListener implements DialogInterface.OnClickListener {

    public final RegisterActivity activity;

    public RegisterRetryListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int registerValue = RegisterActivity.defaultValue;
        RegisterActivity registerActivity = activity;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        registerActivity.saveAndImportGoals();
    }
}
