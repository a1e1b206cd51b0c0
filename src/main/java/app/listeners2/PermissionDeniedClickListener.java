/*
 * Handles a dialog button press by kind: kind 0 shows a short permission-denied toast from the
 * finances fragment, and every other kind passes the press to the login screen's dialog handler.
 * The dialog and the button index are not used.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeniedClickListener implements DialogInterface.OnClickListener {

    // Selects which screen action this shared listener runs.
    public final int kind;
    /**
     * The finances fragment for kind 0, the login activity for anything else; a wrong type throws
     * ClassCastException.
     */
    public final Object target;

    public PermissionDeniedClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                FinancesMainFragment financesMainFragment = (FinancesMainFragment) this.target;
                FinancesMainFragment.FinancesMainCompanion financesMainCompanion = FinancesMainFragment.Companion;
                Intrinsics.checkNotNullParameter(financesMainFragment, "this$0");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(financesMainFragment.requireContext(), financesMainFragment.getString(R.string.permition_denied), 0).show();
                return;
            }
            default: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.onLoginDialogClick();
                return;
            }
        }
    }
}
