/*
 * Forwards a tap on an active goal's row to the adapter's clickListener, passing the goal captured
 * when the row was bound; the listener is read at click time.
 */
package app.goal.ui;

import android.view.View;

import app.goal3.GoalFirebase;

public final class GoalClickListener implements View.OnClickListener {
    public final GoalsAdapter adapter;
    public final GoalFirebase goal;

    public GoalClickListener(GoalsAdapter goalsAdapter, GoalFirebase goalFirebase) {
        this.adapter = goalsAdapter;
        this.goal = goalFirebase;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onGoalClick(this.goal);
    }
}
