/*
 * Routes one view click to one of seven screen actions, chosen by the integer kind given at
 * construction together with the object that action works on. Each click casts target to the class
 * its kind expects, so the pair must be built to match. Any kind outside 0 to 5 falls to the
 * default branch and treats the target as the resume screen. The actions close or open screens,
 * notify an optional listener, ask a view model to save, or show a dialog whose confirm button is
 * another listener from this package.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;


import app.bottomsheet.NotificationBottomSheet;
import com.ixtevik.libfinances.ui.privacy.SecurityAndPrivacyActivity;
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterOptionsFragment;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.StepZeroActivity;
import com.lanvato.fiftytwoweeks.presentation.views.HowItWorksActivity;
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2;
import dialogs.AlertDialogBuilder;
import app.goal.ui.GoalsAdapter;
import app.resume.ResumeViewModel;
import app.signup.SignUpFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which screen action this shared listener runs.
    public final int kind;
    /**
     * Object the action runs against; if its runtime type differs from the cast for kind, the
     * click throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FinancesMainFragment financesMainFragment = (FinancesMainFragment) this.target;
                FinancesMainFragment.FinancesMainCompanion financesMainCompanion = FinancesMainFragment.Companion;
                // Kotlin null check on the target; throws before any action runs if target is
                // null.
                Intrinsics.checkNotNullParameter(financesMainFragment, "this$0");
                FinancesMainFragment.MainFragmentListener mainFragmentListener = financesMainFragment.getListener();
                // The listener is optional; with none attached the click does nothing.
                if (mainFragmentListener != null) {
                    mainFragmentListener.selectTab(0);
                    return;
                }
                return;
            }
            case 1: {
                SecurityAndPrivacyActivity securityAndPrivacyActivity = (SecurityAndPrivacyActivity) this.target;
                Intrinsics.checkNotNullParameter(securityAndPrivacyActivity, "this$0");
                securityAndPrivacyActivity.finish();
                return;
            }
            case 2: {
                FinancesRegisterOptionsFragment financesRegisterOptionsFragment = (FinancesRegisterOptionsFragment) this.target;
                Intrinsics.checkNotNullParameter(financesRegisterOptionsFragment, "this$0");
                SignUpFragment.SignUpListener signUpListener = financesRegisterOptionsFragment.getListener();
                if (signUpListener != null) {
                    signUpListener.onContinueWithoutAccount();
                }
                return;
            }
            case 3: {
                GoalsAdapter goalsAdapter = (GoalsAdapter) this.target;
                // Kind 3 has no null check, so a null target fails on this field read; confirming
                // runs PermissionDialogClickListener kind 1 on the same adapter, while cancel has
                // no handler and only closes the dialog.
                AlertDialogBuilder builder = new AlertDialogBuilder(goalsAdapter.context);
                builder.setTitle(R.string.indication_dialog_download_lanvato);
                builder.setMessage(R.string.indication_dialog_download_message);
                builder.setPositiveButton(R.string.indication_dialog_continueAction, new PermissionDialogClickListener(goalsAdapter, 1));
                builder.setNegativeButton(R.string.indication_dialog_cancel, null);
                builder.create().show();
                return;
            }
            case 4: {
                NotificationBottomSheet notificationBottomSheet = (NotificationBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(notificationBottomSheet, "this$0");
                notificationBottomSheet.dismiss();
                return;
            }
            case 5: {
                StepZeroActivity stepZeroActivity = (StepZeroActivity) this.target;
                Intrinsics.checkNotNullParameter(stepZeroActivity, "this$0");
                // The current activity is not finished, so back returns here.
                stepZeroActivity.startActivity(new Intent(stepZeroActivity, HowItWorksActivity.class));
                return;
            }
            default: {
                // Reached for kind 6 and any other value outside 0 to 5.
                ResumeActivityV2 resumeActivityV2 = (ResumeActivityV2) this.target;
                Intrinsics.checkNotNullParameter(resumeActivityV2, "this$0");
                ResumeViewModel resumeViewModel = resumeActivityV2.getViewModel();
                // Saving is left entirely to the view model; nothing from the click is passed in.
                resumeViewModel.saveGoal();
                return;
            }
        }
    }
}
