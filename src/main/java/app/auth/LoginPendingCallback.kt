/*
 * Appends one goal's week list to the activity's goalTasks and re-runs onGoalsLoaded, once per
 * answered week query.
 */
package app.auth

import app.goal3.WeekGoal
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity

class LoginPendingCallback(val activity: LoginActivity) : Callback<List<WeekGoal>> {

    override fun onResult(list: List<WeekGoal>) {
        activity.goalTasks.add(list)
        activity.onGoalsLoaded()
    }
}
