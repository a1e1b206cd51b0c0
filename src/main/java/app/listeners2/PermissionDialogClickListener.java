/*
 * Handles a dialog button press by kind: kind 0 asks for external-storage write permission on
 * behalf of the finances fragment, kind 1 opens a fixed web address from the goals adapter's
 * context, and every other kind is passed to the register screen. The dialog and the button index
 * are not used.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity;
import app.goal.ui.GoalsAdapter;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which screen action this shared listener runs.
    public final int kind;
    public final Object target;

    public PermissionDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                FinancesMainFragment financesMainFragment = (FinancesMainFragment) this.target;
                FinancesMainFragment.FinancesMainCompanion companion = FinancesMainFragment.Companion;
                Intrinsics.checkNotNullParameter(financesMainFragment, "this$0");
                // Request code 121 matches the one WebDownloadListener uses; the user's answer
                // arrives later in the fragment's permission callback.
                financesMainFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 121);
                return;
            }
            case 1:
                // Confirm action of the ActionClickListener kind 3 dialog; the adapter is not
                // null-checked.
                AppUtils.openUrl(((GoalsAdapter) this.target).context, "https://links.example/ONELINK_TEMPLATE_ID/ONELINK_LINK_ID");
                return;
            default: {
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                registerActivity.onRegisterDialogClick();
                return;
            }
        }
    }
}
