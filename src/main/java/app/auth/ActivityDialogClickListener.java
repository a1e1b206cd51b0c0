/*
 * Turns a dialog button press into a screen action picked by the integer type fixed at
 * construction. Type 0 casts the stored activity to LoginActivity and opens its main screen. Every
 * other value casts it to RegisterActivity, shows progress and then saves and imports goals.
 */
package app.auth;

import android.content.DialogInterface;

import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity;
import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity;

import finances2.FinancesContainerActivity;

import kotlin.jvm.internal.Intrinsics;

// Dialog button handler shared by the login and register screens
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final FinancesContainerActivity target;
    public final int type;

    public ActivityDialogClickListener(FinancesContainerActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) target;
                int loginValue = LoginActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.openMainScreen();

                break;

            // Any nonzero type lands here, so the target must really be a RegisterActivity or the
            // cast throws ClassCastException.
            default:
                RegisterActivity registerActivity = (RegisterActivity) target;
                int registerValue = RegisterActivity.defaultValue;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                registerActivity.showProgress();
                registerActivity.saveAndImportGoals();
                break;
        }
    }
}
