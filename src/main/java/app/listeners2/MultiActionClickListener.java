/*
 * Runs one of seven screen actions for a view click, picked by the integer kind, with target cast
 * to the class that kind expects. The actions close the current screen, forward to an optional
 * sign-up listener, animate, start a coroutine, or open another screen or a web address, some
 * after logging an analytics event. Any kind outside 0 to 5 is treated as the reminder screen
 * going back.
 */
package app.listeners2;

import android.content.Intent;

import analytics.Analytics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.bottomsheet.GoalFinishedBottomSheet;
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterOptionsFragment;
import com.lanvato.fiftytwoweeks.presentationv2.internetcheck.InternetCheckActivity;
import com.lanvato.fiftytwoweeks.presentation.views.PremiumActivity;
import com.lanvato.fiftytwoweeks.presentation.views.ShareGoalActivity;
import com.lanvato.fiftytwoweeks.presentationv2.reminder.ReminderActivityV2;
import internetcheck.InternetCheckTask;
import app.option.click.OptionsFragment;
import app.signup.SignUpFragment;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

public final class MultiActionClickListener implements android.view.View.OnClickListener {

    // Selects which screen action this shared listener runs.
    public final int kind;
    /**
     * Must be an instance of the class its kind casts to, or the click throws ClassCastException.
     */
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                FinancesMainFragment financesMainFragment = (FinancesMainFragment) this.target;
                FinancesMainFragment.FinancesMainCompanion companion = FinancesMainFragment.Companion;
                Intrinsics.checkNotNullParameter(financesMainFragment, "this$0");
                financesMainFragment.animateArcClose();
                return;
            }
            case 1: {
                OptionsFragment optionsFragment = (OptionsFragment) this.target;
                Intrinsics.checkNotNullParameter(optionsFragment, "this$0");
                // Finishes the host activity rather than popping the fragment, so the whole screen
                // closes; requireActivity throws if the fragment is detached.
                optionsFragment.requireActivity().finish();
                return;
            }
            case 2: {
                FinancesRegisterOptionsFragment financesRegisterOptionsFragment = (FinancesRegisterOptionsFragment) this.target;
                Intrinsics.checkNotNullParameter(financesRegisterOptionsFragment, "this$0");
                SignUpFragment.SignUpListener signUpListener = financesRegisterOptionsFragment.getListener();
                // With no listener attached the click is ignored.
                if (signUpListener != null) {
                    signUpListener.onNavigateUp();
                    return;
                }
                return;
            }
            case 3: {
                InternetCheckActivity internetCheckActivity = (InternetCheckActivity) this.target;
                Intrinsics.checkNotNullParameter(internetCheckActivity, "this$0");
                // Runs InternetCheckTask asynchronously in the activity's lifecycle scope, so it
                // is cancelled when the activity is destroyed; each click launches a new,
                // independent task.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(internetCheckActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InternetCheckTask(internetCheckActivity, null));
                return;
            }
            case 4: {
                GoalFinishedBottomSheet goalFinishedBottomSheet = (GoalFinishedBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(goalFinishedBottomSheet, "this$0");
                // Logged before navigating, so the event is recorded even if starting the share
                // screen fails.
                Analytics.getInstance().logEvent(null, "END_GOAL_DIALOG_SHARE");
                Intent intent = new Intent(goalFinishedBottomSheet.getActivity(), ShareGoalActivity.class);
                // The share screen receives the finished goal's value under the key "value".
                intent.putExtra("value", goalFinishedBottomSheet.getGoalValue());
                goalFinishedBottomSheet.startActivity(intent);
                // Dismissed only after the share screen has been started.
                goalFinishedBottomSheet.dismiss();
                return;
            }
            case 5: {
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Analytics.getInstance().logEvent(null, "INSTALL_PREMIUM_LANVATO_CLICKED");
                // Opens a fixed web address through AppUtils once the click is logged.
                AppUtils.openUrl(premiumActivity, "https://app.adjust.com/ADJUST_TRACKER_TOKEN");
                return;
            }
            default: {
                // Default branch, taken for kind 6 or any unknown value.
                ReminderActivityV2 reminderActivityV2 = (ReminderActivityV2) this.target;
                Intrinsics.checkNotNullParameter(reminderActivityV2, "this$0");
                reminderActivityV2.onBackPressed();
                return;
            }
        }
    }
}
