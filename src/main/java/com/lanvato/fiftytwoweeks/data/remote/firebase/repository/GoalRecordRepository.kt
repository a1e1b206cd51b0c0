package com.lanvato.fiftytwoweeks.data.remote.firebase.repository

import android.content.Context
import android.preference.PreferenceManager
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvato.fiftytwoweeks.data.model.GoalFirebase
import java.io.File

/** The signed-in user's goals, under "<userReference>/goals", one document a goal. */
class GoalRecordRepository(private val context: Context) {

    private fun collection(): CollectionReference {
        val userReference = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("userReference", null)
        return FirebaseFirestore.getInstance().collection("$userReference${File.separator}goals")
    }

    /**
     * Writes the goal to a new document (or to its own one when newGoal is false and it has an
     * id) and returns that document's id at once; onCreated runs once the write succeeded.
     */
    fun create(goal: GoalFirebase, newGoal: Boolean, onCreated: () -> Unit): String {
        val existingId = goal.id
        val document = if (!newGoal && existingId != null) collection().document(existingId) else collection().document()
        document.set(goal).addOnSuccessListener { onCreated() }
        return document.id
    }

    fun update(goal: GoalFirebase) {
        val id = goal.id ?: return
        collection().document(id).set(goal)
    }
}
