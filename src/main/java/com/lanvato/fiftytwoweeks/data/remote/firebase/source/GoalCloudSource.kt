package com.lanvato.fiftytwoweeks.data.remote.firebase.source

import android.content.Context
import app.goals.firestore.GoalFirestoreService
import com.google.firebase.firestore.WriteBatch
import com.lanvato.fiftytwoweeks.data.model.GoalFirebase

/**
 * The user's goals collection, through GoalFirestoreService. save queues the goal on the batch
 * and returns the id of its document.
 */
class GoalCloudSource(context: Context) {
    private val service = GoalFirestoreService(context)

    fun save(goal: GoalFirebase, newGoal: Boolean, batch: WriteBatch): String {
        if (newGoal) goal.id = null
        return service.saveItem(goal, batch)
    }
}
