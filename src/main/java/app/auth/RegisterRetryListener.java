package app.auth;

import android.content.DialogInterface;

import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity;

import app.support.k_2;

public final class RegisterRetryListener implements DialogInterface.OnClickListener {

    public final RegisterActivity activity;

    public RegisterRetryListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int registerValue = RegisterActivity.defaultValue;
        RegisterActivity registerActivity = activity;
        k_2.f(registerActivity, "this$0");
        registerActivity.saveAndImportGoals();
    }
}
