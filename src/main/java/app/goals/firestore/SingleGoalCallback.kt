/*
 * Maps one document snapshot to a GoalFirebase carrying the document's id; for a document that
 * does not exist, toObject returns null, which is passed on.
 */
package app.goals.firestore

import app.goal3.GoalFirebase
import com.google.firebase.firestore.DocumentSnapshot

class SingleGoalCallback(private val callback: Callback<GoalFirebase?>) : (DocumentSnapshot) -> Unit {
    override fun invoke(document: DocumentSnapshot) {
        val goalFirebase = document.toObject(GoalFirebase::class.java)
        goalFirebase?.id = document.id

        callback.onResult(goalFirebase)
    }
}
