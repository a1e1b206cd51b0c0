/*
 * Dispatches a click to one of six actions, chosen by the type given at construction, on a target
 * whose class depends on that type. Types 0 to 2 act on a sheet or fragment: notifying a listener,
 * opening a screen or dismissing. Types 3 and 4 act on activities, clearing a tutorial flag or
 * completing an update. Any other type starts an internet check. Each case casts target to its
 * expected class, so a mismatched pair throws ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import app.bottomsheet.GoalDetailBottomSheet;
import app.goaldetail.GoalDetailViewModel;
import internetcheck.InternetCheckTask;
import app.signin.SignInFragment;

import com.ixtevik.libfinances.ui.notifications.AboutNotificationsActivity;
import com.ixtevik.libfinances.ui.setup.signin.FinancesSignInMoreOptionsFragment;
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity;
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity;
import com.lanvato.fiftytwoweeks.presentationv2.internetcheck.InternetCheckActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

// Click handler shared by several screens; the type selects the action
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Selects the case in onClick and must match the class of target that the case casts to.
     */
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The optional callback is called first, then AboutNotificationsActivity is opened
                // from the sheet's context and the sheet is dismissed; a null callback only skips
                // the notification.
                AboutNotificationsSheet sheet = (AboutNotificationsSheet) target;
                int sheetValue = AboutNotificationsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                AboutNotificationsSheet.Callbacks callbacks = sheet.getListener();
                if (callbacks != null) {
                    callbacks.onSolveProblemClick();
                }
                sheet.startActivity(new Intent(sheet.requireContext(), AboutNotificationsActivity.class));
                sheet.dismiss();

                break;
            case 1:
                FinancesSignInMoreOptionsFragment fragment = (FinancesSignInMoreOptionsFragment) target;
                int fragmentValue = FinancesSignInMoreOptionsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With no listener set, this click does nothing.
                SignInFragment.SignInListener listener = fragment.getListener();
                if (listener != null) {
                    listener.onSkipSignIn();
                }
                break;
            case 2:
                GoalDetailBottomSheet bottomSheet = (GoalDetailBottomSheet) target;
                Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                bottomSheet.dismiss();
                break;
            case 3:
                GoalDetailActivity goalDetailActivity = (GoalDetailActivity) target;
                int rootIndex = GoalDetailActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(goalDetailActivity, "this$0");
                // setValue posts false to the show-tutorial LiveData and must run on the main
                // thread; a view model that was never assigned throws
                // UninitializedPropertyAccessException.
                GoalDetailViewModel goalDetailViewModel = goalDetailActivity.goalDetailViewModel;
                if (goalDetailViewModel != null) {
                    goalDetailViewModel.getShowTutorialLiveData().setValue(Boolean.FALSE);

                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("goalDetailViewModel");
                    throw null;
                }

            case 4:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getAppUpdateManager().completeUpdate();
                break;

            default:
                // Any type other than 0 to 4 lands here. Each click launches a new InternetCheckTask.
                InternetCheckActivity internetCheckActivity = (InternetCheckActivity) target;
                Intrinsics.checkNotNullParameter(internetCheckActivity, "this$0");
                // lifecycleScope ties the launched InternetCheckTask to the activity's lifecycle,
                // so it is cancelled when the activity is destroyed; CoroutineStart.DEFAULT
                // schedules it right away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(internetCheckActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InternetCheckTask(internetCheckActivity, null));
                break;
        }
    }
}
