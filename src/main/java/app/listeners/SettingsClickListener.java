/*
 * Runs a click action picked by the kind passed at construction, applied to the stored target.
 * Several branches only navigate: they finish an activity, go back, or open more options. Kind 3
 * saves an edited goal: it reschedules the reminder alarm when the hour changed, copies the edited
 * fields into the GoalFirebase, and then updates the goal's Firestore document under the user's
 * stored reference. A ResultCallback is told of success or failure. The default branch switches a
 * progression screen to the paid option in both its view model and its binding.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.compose.ui.platform.r_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.inmobi.media.p4_2;
import com.ixtevik.libfinances.ui.notifications.AboutNotificationsActivity;
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity;
import com.lanvato.fiftytwoweeks.presentation.views.MoreOptionsActivity;
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity;
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity;

import app.auth.ResultCallback;
import app.goal3.GoalFirebase;
import app.goals.GoalAlarms;
import app.goals.firestore.BooleanFailureListener;
import app.goals.firestore.CallbackSuccessListener;
import app.goals.firestore.SuccessCallback;
import app.signin.SignInFragment;

import databinding.ActivityEditGoalBinding;

import viewmodel.GoalDetailViewModel;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Only 0 to 4 have their own branch; any other value runs the default branch.
     */
    public final int kind;

    public SettingsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                p4_2.a((p4_2) target, view);
                return;
            case 1:
                AboutNotificationsActivity aboutNotificationsActivity = (AboutNotificationsActivity) target;
                Intrinsics.checkNotNullParameter(aboutNotificationsActivity, "this$0");
                aboutNotificationsActivity.finish();
                return;
            case 2:
                SignInFragment signInFragment = (SignInFragment) target;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                // Goes back through the hosting activity; requireActivity throws if the fragment
                // is not attached.
                signInFragment.requireActivity().onBackPressed();
                return;
            case 3:
                EditGoalActivity editGoalActivity = (EditGoalActivity) target;
                Intrinsics.checkNotNullParameter(editGoalActivity, "this$0");
                ActivityEditGoalBinding binding = editGoalActivity.binding;
                // A click that arrives before binding is set throws an uninitialized-property
                // exception instead of going on with null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // True when the hour text on the picker button differs from the goal's stored
                // hour; a stored null hour against any button text also counts as different, since
                // areEqual only matches equal values.
                boolean convertTextToString = !Intrinsics.areEqual(binding.hourPickerButton.getText().toString(), editGoalActivity.goalFirebase.getHourReminder());
                // Starts as missing and is cleared only when the activity holds a chosen
                // hourReminder.
                boolean hourMissing = true;
                if (editGoalActivity.hourReminder != null) {
                    hourMissing = false;
                }
                // reschedule the reminder only when a new hour was chosen
                if (convertTextToString && !hourMissing) {
                    // The old alarm is cancelled by goal id before the new one is scheduled; a
                    // goal without an id skips the cancel but is still scheduled.
                    String id = editGoalActivity.goalFirebase.getId();
                    if (id != null) {
                        Context applicationContext = editGoalActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        GoalAlarms.INSTANCE.cancelAlarm(applicationContext, id);
                    }
                    Context applicationContext2 = editGoalActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    GoalAlarms.INSTANCE.scheduleNextAlarm(applicationContext2, editGoalActivity.goalFirebase, editGoalActivity.goalFirebase.getId(), editGoalActivity.hourReminder, editGoalActivity.weekDay);
                }
                editGoalActivity.runOnUiThread(new r_2(editGoalActivity, 6));
                // The edited name, week day and hour are copied into the goal object first,
                // because the Firestore update below reads them back from it.
                editGoalActivity.goalFirebase.setName(String.valueOf(editGoalActivity.binding.goalNameInputText.getText()));
                editGoalActivity.goalFirebase.setWeekDay(editGoalActivity.weekDay);
                editGoalActivity.goalFirebase.setHourReminder(editGoalActivity.hourReminder);
                Context applicationContext3 = editGoalActivity.getApplicationContext();
                editGoalActivity.getAnalyticsLazy().setUserProperty("edit", "true");
                GoalFirebase goalFirebase = editGoalActivity.goalFirebase;
                ResultCallback resultCallback = new ResultCallback(editGoalActivity);
                String str;
                // The collection path is the saved userReference plus separator plus goals, so
                // reference u1 gives u1/goals, since Android's separator is /; a
                // NullPointerException while reading falls back to an empty reference.
                try {
                    str = PreferenceManager.getDefaultSharedPreferences(applicationContext3).getString("userReference", null);
                } catch (NullPointerException e) {
                    str = "";
                }
                String goalId = goalFirebase.getId();
                // A goal being edited must already have an id; checkNotNull throws before any
                // write otherwise.
                Intrinsics.checkNotNull(goalId);
                // A Firestore update changes only the listed fields, so name, weekDay and
                // hourReminder change and the document's other fields stay as they are; success
                // and failure both reach resultCallback through their wrapper listeners.
                FirebaseFirestore.getInstance().collection(str + File.separator + "goals").document(goalId).update("name", goalFirebase.getName(), "weekDay", goalFirebase.getWeekDay(), "hourReminder", goalFirebase.getHourReminder()).addOnSuccessListener(new CallbackSuccessListener(new SuccessCallback(resultCallback))).addOnFailureListener(new BooleanFailureListener(resultCallback));
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, MoreOptionsActivity.class));
                return;
            default:
                // Choosing paid clears premium; the view model and the binding are both set, so
                // stored state and shown toggles agree.
                ProgressionTypeActivity progressionTypeActivity = (ProgressionTypeActivity) target;
                Intrinsics.checkNotNullParameter(progressionTypeActivity, "this$0");
                GoalDetailViewModel viewModel = progressionTypeActivity.getViewModel();
                viewModel.setPaidIsActive(true);
                viewModel.setPremiumIsActive(false);
                viewModel.notifyToggleUpdate();
                progressionTypeActivity.getBinding().setIsPaid(true);
                progressionTypeActivity.getBinding().setIsPremium(false);
                return;
        }
    }
}
