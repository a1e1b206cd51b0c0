/*
 * Saves and reads goal documents under a per-user path, "<userReference>/goals", where the
 * reference is read from the default shared preferences on each call. saveItem only queues a full
 * write into a WriteBatch the caller supplies and returns the document id. saveGoal writes at
 * once. queryAll reads whatever collection it is given and hands the mapped list to a Callback.
 * Ids for new goals are drawn from the top-level "goals" collection, but documents are always
 * placed under the user path.
 */
package app.goals.firestore

import android.content.Context
import android.preference.PreferenceManager
import app.goal3.GoalFirebase
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import goals2.GoalMapperImpl
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.CollectionReference

class GoalFirestoreService(val context: Context) : FirestoreCollection<GoalFirebase> {
    override val collectionName: String
        get() = "goals"
    override val firestore: FirebaseFirestore
        get() = FirebaseFirestore.getInstance()

    /**
     * Nothing reaches the database until the caller commits the batch, so the returned id lets the
     * caller refer to the document before it exists.
     */
    fun saveItem(item: GoalFirebase, batch: WriteBatch): String {
        // Only the random id is taken from this top-level reference; the write itself goes to
        // collectionRef().
        val docId = item.id ?: firestore.collection(collectionName).document().id

        val goalMapper = GoalMapperImpl()
        val data = goalMapper.toMap(item)

        batch.set(collectionRef()
            .document(docId ?: ""),
            data
        )

        return docId ?: ""
    }

    /**
     * For a stored reference "u1" this gives the path "u1/goals", using File.separator ("/" on
     * Android) as the path separator.
     */
    fun collectionRef(): CollectionReference {
        return firestore
            .collection(
                "${userReference()}${File.separator}goals")

    }

    // Falls back to an empty reference when the preferences cannot be read
    private fun userReference(): String? = try {
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString("userReference", null)
    } catch (e: NullPointerException) {
        ""
    }

    /**
     * A new list is made on each call and passed to both listeners, so a success fills it through
     * GoalListCallback and a failure hands the same list to ListFailureListener.
     */
    fun queryAll(collection: CollectionReference, callback: Callback<List<GoalFirebase>>) {
        val goals = ArrayList<GoalFirebase>()
        collection
            .get()
            .addOnSuccessListener(ValueSuccessListener(GoalListCallback(callback, goals))
            )
            .addOnFailureListener(ListFailureListener(callback, goals)
            )
    }

    fun saveGoal(goal: GoalFirebase) {
        val docId = goal.id ?: firestore.collection(collectionName).document().id

        // Writes only these three fields for an existing goal; a goal without an id is written
        // whole. Failures go to GenericFailureLogger and nothing is returned to the caller.
        val docRef = firestore.collection(
            "${userReference()}${File.separator}${collectionName}"
        )
            .document(docId ?: "")
        // In Firestore, update fails when the document does not exist, and that failure then
        // reaches the logger attached below.
        val task = if (goal.id == null) docRef.set(GoalMapperImpl().toMap(goal)) else docRef
            .update("valueSaved", goal.valueSaved,
                "weeksRemaining", goal.weeksRemaining,
                "goalCompleted", goal.goalCompleted
            )
        task.addOnFailureListener(GenericFailureLogger())
    }
}
