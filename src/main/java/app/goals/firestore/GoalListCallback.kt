package app.goals.firestore

import app.goal3.GoalFirebase
import me.s_2

/**
 * Goals are appended to the list passed in, and that same list goes to the callback.
 */
class GoalListCallback(private val callback: Callback<List<GoalFirebase>>, private val goals: ArrayList<GoalFirebase>): (s_2) -> Unit {
    override fun invoke(value: s_2) {
        for (document in value) {
            val goal = document.b(GoalFirebase::class.java)
            goal.id = document.b.c.h()
            goals.add(goal)
        }

        callback.onResult(goals)
    }
}
