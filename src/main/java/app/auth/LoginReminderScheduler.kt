/*
 * Schedules the next reminder alarm for each goal in the loaded list, passing the goal with its
 * id, reminder hour and week day; an empty list schedules nothing.
 */
package app.auth

import app.goal3.GoalFirebase
import app.goals.GoalAlarms
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity

class LoginReminderScheduler(val activity: LoginActivity) : Callback<List<GoalFirebase>> {

    override fun onResult(list: List<GoalFirebase>) {
        if (list != null) {
            for (goal in list) {
                GoalAlarms.scheduleNextAlarm(
                    activity.applicationContext,
                    goal,
                    goal.id,
                    goal.hourReminder,
                    goal.weekDay
                )
            }
        }
    }
}
