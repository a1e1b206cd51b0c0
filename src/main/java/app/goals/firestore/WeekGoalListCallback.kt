package app.goals.firestore

import app.goal3.WeekGoal
import me.s_2

/**
 * Week goals are appended to the caller's list, and that list itself is handed to the callback.
 */
class WeekGoalListCallback(private val callback: Callback<List<WeekGoal>>, private val weekGoals: ArrayList<WeekGoal>): (s_2) -> Unit {
    override fun invoke(snapshot: s_2) {
        for (doc in snapshot) {
            val weekGoal = doc.toObject(WeekGoal::class.java)
            weekGoal.id = doc.id
            weekGoals.add(weekGoal)
        }

        callback.onResult(weekGoals)
    }
}
