/*
 * Reads and writes the week goals stored under one goal, at
 * "<userReference>/goals/<goalId>/weekGoals". The user reference is re-read from the default
 * preferences each time a path is built. saveWeekGoal replaces the whole document with the mapped
 * item and sends failures to ErrorLogger. Reads come in two forms: queryWeeks delivers its list
 * through a Callback, and queryAllWeeks suspends until the read finishes and returns the list.
 */
package app.goals.firestore

import android.content.Context
import android.preference.PreferenceManager
import app.goal3.WeekGoal
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.util.concurrent.CancellationException
import app.weekgoal.WeekGoalMapper
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.tasks.await

class WeekGoalService(private val context: Context, private val goalId: String?) : FirestoreCollection<WeekGoal> {
    override val collectionName: String
        get() = "weekGoals"
    override val firestore: FirebaseFirestore
        get() = FirebaseFirestore.getInstance()

    fun saveWeekGoal(item: WeekGoal) {
        // IdGenerator draws the random id from the top-level "weekGoals" collection; only the id
        // is used, and the write goes to collectionRef().
        val docId = item.id ?: FirestoreCollection.IdGenerator.newId(this)
        val createdGoal = WeekGoalMapper().toMap(item)

        // set overwrites any document already stored under this id.
        collectionRef().document(docId ?: "")
            .set(createdGoal)
            .addOnFailureListener(ErrorLogger())
    }

    /**
     * With reference "u1" and goalId "g7", the path is "u1/goals/g7/weekGoals".
     */
    fun collectionRef(): CollectionReference {
        return firestore
            .collection("${userReference()}${File.separator}goals${File.separator}$goalId${File.separator}weekGoals")
    }

    // Falls back to an empty reference when the preferences cannot be read
    private fun userReference(): String? = try {
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString("userReference", null)
    } catch (e: NullPointerException) {
        ""
    }

    /**
     * Only a success listener is attached, so the callback is not invoked when the read fails.
     */
    fun queryWeeks(collection: CollectionReference, callback: Callback<List<WeekGoal>>) {
        val weeks = ArrayList<WeekGoal>()
        collection
            .get()
            .addOnSuccessListener(FunctionSuccessListener(
                WeekGoalListCallback(callback, weeks)
            ))
    }

    /**
     * Any exception but cancellation is swallowed, so the result may be partial or empty, never an
     * error.
     */
    suspend fun queryAllWeeks(): ArrayList<WeekGoal> {
        val goals = ArrayList<WeekGoal>()
        try {
            val result = collectionRef()
                .get().await()
            for (doc in result) {
                val weekGoal = doc.toObject(WeekGoal::class.java)
                weekGoal.id = doc.id
                goals.add(weekGoal)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
            // On failure the weeks collected so far are returned
        }

        return goals
    }

}
