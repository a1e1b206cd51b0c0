package com.lanvato.fiftytwoweeks.workers

import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import app.goals.GoalAlarms
import app.goals.firestore.Callback

/**
 * Receives the goal's weeks for a reminder: the first week not yet paid is the one the
 * notification names, and the next reminder is set for the goal's day and hour a week on. A goal
 * with every week paid gets neither.
 */
class GoalWeekCallback(
    private val goal: GoalFirebase?,
    private val worker: NotificationWorker,
    private val delayed: Boolean,
    private val counter: Int,
    private val goalId: String?,
    private val anticipated: Boolean,
    private val lastWeek: Int
) : Callback<List<WeekGoal>> {

    override fun onResult(value: List<WeekGoal>) {
        val dueWeek = value.filter { it.paid != true }.minByOrNull { it.week ?: Int.MAX_VALUE }
        if (goal == null || dueWeek == null) return

        NotificationWorker.showGoalNotification(worker, goal, dueWeek, counter)
        GoalAlarms.scheduleNextAlarm(worker.applicationContext, goal, goalId ?: goal.id, goal.hourReminder, goal.weekDay)
    }
}
