/*
 * Turns a goal query snapshot into GoalFirebase objects, copies each document's id onto its
 * object, appends them to the shared list and reports that list once.
 */
package app.goals.firestore

import app.goal3.GoalFirebase
import com.google.firebase.firestore.QuerySnapshot

class GoalListCallback(private val callback: Callback<List<GoalFirebase>>, private val goals: ArrayList<GoalFirebase>): (QuerySnapshot) -> Unit {
    override fun invoke(value: QuerySnapshot) {
        for (document in value) {
            val goal = document.toObject(GoalFirebase::class.java)
            goal.id = document.id
            goals.add(goal)
        }

        callback.onResult(goals)
    }
}
