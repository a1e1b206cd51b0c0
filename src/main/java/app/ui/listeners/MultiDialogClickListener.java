/*
 * Handles dialog clicks for three screens, with the branch picked by the mode given at
 * construction. Mode 0 treats the activity as the splash screen and closes it together with the
 * activities beneath it. Mode 1 treats it as the more-options screen and starts a query on the
 * presenter's service. Any other mode treats it as the goal-detail screen: it saves two
 * radio-button states to preferences, then refreshes progress. The activity passed in must match
 * its mode, since each branch casts it and a mismatch throws ClassCastException.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.RadioButton;

import app.auth.MoreOptionsSignOutCallback;
import app.goals.firestore.Callback;
import app.goals.firestore.GoalFirestoreService;
import app.prefs3.AppPreferences;
import com.garbetec.irinterstitial.presentation.splash.SplashActivity;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentation.views.MoreOptionsActivity;
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class MultiDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    public MultiDialogClickListener(AppCompatActivity obj, int mode) {
        this.mode = mode;
        this.activity = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                int forceSignIn = SplashActivity.NO_FLAGS;
                // Result code 0 is Activity.RESULT_CANCELED. finishAffinity then finishes this
                // activity and every activity below it in the current task that shares its
                // affinity.
                splashActivity.setResult(0);
                splashActivity.finishAffinity();
                return;
            case 1:
                MoreOptionsActivity moreOptionsActivity = (MoreOptionsActivity) this.activity;
                // The presenter's value is read twice: one read is the receiver of queryAll, and
                // the other supplies the collection reference.
                GoalFirestoreService presenterLazy = (GoalFirestoreService) moreOptionsActivity.presenter.getValue();
                GoalFirestoreService service = (GoalFirestoreService) moreOptionsActivity.presenter.getValue();
                // Reloads every document in the service's collection. Results go to a
                // MoreOptionsSignOutCallback bound to this activity.
                presenterLazy.queryAll(service.collectionRef(), (Callback) new MoreOptionsSignOutCallback(moreOptionsActivity));
                return;
            default:
                GoalDetailActivity goalDetailActivity = (GoalDetailActivity) this.activity;
                int forceSignIn3 = GoalDetailActivity.ROOT_INDEX;
                // The dialog must be an AlertDialog for this lookup. findViewById returns null
                // when its layout has no view with that id.
                RadioButton percentWeeks = (RadioButton) ((AlertDialog) dialogInterface).findViewById(R.id.dialogPercentWeeks);
                RadioButton percentGoal = (RadioButton) ((AlertDialog) dialogInterface).findViewById(R.id.dialogPercentGoal);
                // Both options are only saved when the dialog shows both buttons.
                if (!(percentWeeks == null || percentGoal == null)) {
                    // Each button's checked state goes to its own key with a separate edit and
                    // apply.
                    AppPreferences preferences = goalDetailActivity.getPreferences();
                    Boolean percentWeeksChecked = Boolean.valueOf(percentWeeks.isChecked());
                    preferences.prefs.edit().putBoolean("percentWeeks", percentWeeksChecked).apply();
                    AppPreferences preferences2 = goalDetailActivity.getPreferences();
                    Boolean percentGoalChecked = Boolean.valueOf(percentGoal.isChecked());
                    preferences2.prefs.edit().putBoolean("percentGoal", percentGoalChecked).apply();
                }
                // Progress is refreshed even when a button was missing and nothing was saved.
                goalDetailActivity.updateProgress();
                return;
        }
    }
}
