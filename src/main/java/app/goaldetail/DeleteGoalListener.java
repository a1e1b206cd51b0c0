/*
 * Dialog button handler that deletes the goal shown in a GoalDetailActivity through that
 * activity's view model, which also cancels the goal's alarm, and then closes the activity.
 * Deletion runs only when the goal has an id, but the activity finishes in either case, whichever
 * button index is passed.
 */
package app.goaldetail;

import android.content.Context;
import android.content.DialogInterface;

import app.goal3.GoalFirebase;
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity;

public final class DeleteGoalListener implements DialogInterface.OnClickListener {
    public final GoalDetailActivity activity;

    public DeleteGoalListener(GoalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GoalDetailActivity activity = this.activity;
        GoalFirebase goalFirebase = activity.goalFirebase;
        // Only goals that have been stored remotely carry an id
        if (goalFirebase.getId() != null) {
            GoalDetailViewModel viewModel = activity.goalDetailViewModel;
            Context applicationContext = activity.getApplicationContext();
            String id = activity.goalFirebase.getId();
            viewModel.deleteGoalAndCancelAlarm(id, applicationContext);
        }
        activity.finish();
    }
}
