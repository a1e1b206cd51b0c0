/*
 * Receives the goals fetched at login, flags them loaded and adds them to the activity's list,
 * then starts a week query for each goal that has an id.
 */
package app.auth

import app.goal3.GoalFirebase
import app.goals.firestore.Callback
import app.goals.firestore.WeekGoalService
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity

class LoginGoalsLoadCallback(val activity: LoginActivity) : Callback<List<GoalFirebase>> {

    override fun onResult(result: List<GoalFirebase>) {
        activity.goalsLoaded = true
        if (!result.isNullOrEmpty()) {
            activity.goals.addAll(result)

            for (goal in activity.goals) {
                val goalService = goal.id?.let { goalId -> WeekGoalService(activity, goalId) }
                if (goalService != null) {
                    goalService.queryWeeks(
                        goalService.collectionRef(), LoginPendingCallback(activity)
                    )
                }
            }
        }
        // Reached even for an empty result; each answered week query calls onGoalsLoaded again.
        activity.onGoalsLoaded()
    }
}
