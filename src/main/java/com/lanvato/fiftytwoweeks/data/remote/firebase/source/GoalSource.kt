/*
 * Writes the weeks of one goal through WeekGoalService. save gives the week a fresh document id
 * and queues it on the caller's batch, which writes nothing until the caller commits it. add hands
 * the week straight to the service.
 */
package com.lanvato.fiftytwoweeks.data.remote.firebase.source

import android.content.Context
import app.goals.firestore.WeekGoalService
import com.google.firebase.firestore.WriteBatch
import com.lanvato.fiftytwoweeks.data.model.WeekFirebase

/** The weeks of one goal, under the goal's document, through WeekGoalService. */
class GoalSource(context: Context, goalId: String) {
    private val service = WeekGoalService(context, goalId)

    fun save(week: WeekFirebase, batch: WriteBatch) {
        val doc = service.collectionRef().document()
        // Any id the week already had is overwritten, so each save makes a new document.
        week.id = doc.id
        batch.set(doc, week)
    }

    fun add(week: WeekFirebase) {
        service.saveWeekGoal(week)
    }
}
