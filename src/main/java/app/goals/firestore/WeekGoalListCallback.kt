/*
 * Maps each document in a week-goal query to a WeekGoal with its document id and appends it to the
 * list passed in, keeping earlier entries. The callback then gets that same list.
 */
package app.goals.firestore

import app.goal3.WeekGoal
import com.google.firebase.firestore.QuerySnapshot

class WeekGoalListCallback(private val callback: Callback<List<WeekGoal>>, private val weekGoals: ArrayList<WeekGoal>): (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        for (doc in snapshot) {
            val weekGoal = doc.toObject(WeekGoal::class.java)
            weekGoal.id = doc.id
            weekGoals.add(weekGoal)
        }

        callback.onResult(weekGoals)
    }
}
