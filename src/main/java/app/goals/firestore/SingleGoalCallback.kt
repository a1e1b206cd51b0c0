package app.goals.firestore

import app.goal3.GoalFirebase
import me.f_2

class SingleGoalCallback(private val callback: Callback<GoalFirebase?>) : (f_2) -> Unit {
    override fun invoke(document: f_2) {
        val goalFirebase = document.toObject(GoalFirebase::class.java)
        // If mapping gives null, no id is set and null reaches the callback.
        goalFirebase?.id = document.id

        callback.onResult(goalFirebase)
    }
}
