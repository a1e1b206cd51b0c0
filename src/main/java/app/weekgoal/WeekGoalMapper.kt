package app.weekgoal

import app.goal3.GoalRecurrenceType
import app.goal3.WeekGoal
import calendar.GoalDate
import com.google.firebase.firestore.FieldValue
import java.io.File
import java.util.Calendar
import java.util.HashMap

/**
 * Builds the week goals of a goal and the documents and path they are stored under.
 */
class WeekGoalMapper {

    /**
     * Where the week goals of one goal are stored: "<userReference>/goals/<goalId>/weekGoals".
     */
    fun getWeekGoalsPath(userReference: String, goalId: String): String =
        userReference + File.separator + "goals" + File.separator + goalId +
            File.separator + "weekGoals"

    fun toMap(weekGoal: WeekGoal): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("week", weekGoal.week)
            put("date", weekGoal.date)
            put("value", weekGoal.value)
            put("paid", weekGoal.paid)
            put("goalRecurrenceType", weekGoal.goalRecurrenceType)
            put("createdAt", weekGoal.createdAt)
            put("updatedAt", FieldValue.serverTimestamp())
        }
    }

    /**
     * A new, unpaid week goal: period [week] of the goal, [value] to deposit on [date].
     */
    fun toWeekGoal(
        week: Int,
        value: Double,
        date: Calendar,
        goalRecurrenceType: GoalRecurrenceType,
    ): WeekGoal = WeekGoal(
        week = week,
        date = GoalDate(date.time),
        value = value,
        paid = false,
        goalRecurrenceType = goalRecurrenceType
    )
}
