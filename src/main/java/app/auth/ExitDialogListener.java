package app.auth;

import android.content.DialogInterface;

import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity;
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

// Dialog button handler shared by two screens; the type selects the action
public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity target;
    public final int type;

    /**
     * Type 0 expects a LoginActivity target. Any other type expects a MainActivity target.
     */
    public ExitDialogListener(AppCompatActivity target, int type) {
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
                // Dialog clicks arrive on the UI thread, so runOnUiThread shows the loading at once, before
                // uploadGoals starts.
                loginActivity.runOnUiThread(loginActivity::showLoading);
                loginActivity.uploadGoals();
                break;

            default:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.finish();
                break;
        }
    }
}
