/*
 * Forwards a tap on a finished goal's row to the same adapter clickListener callback that active
 * rows use, so both row kinds report through onGoalClick.
 */
package app.goal.ui;

import android.view.View;

import app.goal3.GoalFirebase;

public final class GoalSecondaryClickListener implements View.OnClickListener {
    public final GoalsAdapter adapter;
    public final GoalFirebase goal;

    public GoalSecondaryClickListener(GoalsAdapter goalsAdapter, GoalFirebase goalFirebase) {
        this.adapter = goalsAdapter;
        this.goal = goalFirebase;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onGoalClick(this.goal);
    }
}
