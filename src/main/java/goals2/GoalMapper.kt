/*
 * Declares the mapping between goal inputs and storage objects: the goals path under a user
 * reference, a key-value map of a GoalFirebase, and new goal and record instances.
 */
package goals2

import app.goal3.GoalFirebase
import app.goal3.GoalRecord
import app.goal3.GoalRecurrenceType
import java.util.Date
import java.util.HashMap

interface GoalMapper {
    fun buildGoalsPath(userReference: String): String

    fun toMap(goalFirebase: GoalFirebase): HashMap<String, Any?>

    fun createGoal(
        goalName: String,
        startValue: Double,
        total: Double,
        startDate: Date,
        endDate: Date,
        weekDay: Int,
        hourReminder: String,
        type: Int,
        goalRecurrenceType: GoalRecurrenceType,
    ): GoalFirebase

    /**
     * Takes the saved value and the period bounds as Strings, unlike the Double and Date
     * parameters of createGoal.
     */
    fun createGoalRecord(
        goalName: String,
        valueToSave: String,
        whenStart: String,
        whenEnd: String,
        goal: Double,
        goalRecurrenceType: GoalRecurrenceType,
    ): GoalRecord
}
