/*
 * Adds one goal's week list to the activity's goalEntries and calls onGoalsLoaded again for each
 * answered week query.
 */
package app.auth

import app.goal3.WeekGoal
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity

class RegisterPendingCallback(val activity: RegisterActivity) : Callback<List<WeekGoal>> {

    override fun onResult(result: List<WeekGoal>) {
        activity.goalEntries.add(result)
        activity.onGoalsLoaded()
    }
}
