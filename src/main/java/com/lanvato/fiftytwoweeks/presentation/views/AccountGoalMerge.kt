package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Context
import android.preference.PreferenceManager
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import app.goals.firestore.GoalFirestoreService
import app.goals.firestore.WeekGoalService
import app.prefs3.AppPreferences
import app.weekgoal.WeekGoalMapper
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch

/**
 * What the sign-in and sign-up screens share once an account is in: whether goals were kept under
 * another (usually anonymous) user, the account's goal path, and the batch copying those goals.
 */
internal object AccountGoalMerge {

    /** True when the user signed in is a new account and the phone's goals are kept under another user. */
    fun hasGoalsOfPreviousUser(context: Context, user: FirebaseUser?): Boolean {
        val previousReference = PreferenceManager.getDefaultSharedPreferences(context).getString("userReference", null)
        return !(user == null || user.isAnonymous || previousReference == null || previousReference == "users/" + user.uid)
    }

    fun saveUserReference(context: Context, user: FirebaseUser?) {
        if (user == null) return
        AppPreferences(context).setUserRegistered(true)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("userReference", "users/" + user.uid)
            .apply()
    }

    /** True once a week list has answered for each goal with an id, the goals batchOf writes. */
    fun hasAllWeeks(goals: List<GoalFirebase>, weeks: List<List<WeekGoal>?>): Boolean =
        weeks.size >= goals.count { it.id != null }

    /** The goals with an id and their weeks (matched by order) written under the current user, in one batch. */
    fun batchOf(context: Context, goals: List<GoalFirebase>, weeks: List<List<WeekGoal>?>): WriteBatch {
        val batch = FirebaseFirestore.getInstance().batch()
        val goalService = GoalFirestoreService(context)
        val weekMapper = WeekGoalMapper()
        val goalsWithId = goals.filter { it.id != null }
        for ((index, goal) in goalsWithId.withIndex()) {
            goalService.saveItem(goal, batch)
            val weeksRef = WeekGoalService(context, goal.id).collectionRef()
            for (week in weeks.getOrNull(index).orEmpty()) {
                val weekDoc = week.id?.let { weeksRef.document(it) } ?: weeksRef.document()
                batch.set(weekDoc, weekMapper.toMap(week))
            }
        }
        return batch
    }
}
