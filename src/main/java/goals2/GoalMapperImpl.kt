/*
 * Implements GoalMapper by copying fields between plain arguments and the goal storage types.
 * createGoal fills a fresh GoalFirebase with starting state. toMap flattens one into a
 * string-keyed map that includes a Firestore server timestamp. createGoalRecord fills a GoalRecord
 * marked active, and buildGoalsPath only concatenates strings.
 */
package goals2

import app.goal3.GoalFirebase
import app.goal3.GoalRecord
import app.goal3.GoalRecurrenceType
import java.io.File
import java.util.Date
import java.util.HashMap
import calendar.GoalDate
import com.google.firebase.firestore.FieldValue

class GoalMapperImpl : GoalMapper {
    /**
     * Joins with File.separator, which is "/" on Android, so "users/abc" gives "users/abc/goals".
     */
    override fun buildGoalsPath(userReference: String) = userReference + File.separator + "goals"

    override fun toMap(goalFirebase: GoalFirebase): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("name", goalFirebase.name)
            put("total", goalFirebase.total)
            put("startValue", goalFirebase.startValue)
            put("startDate", goalFirebase.startDate)
            put("endDate", goalFirebase.endDate)
            // endTime is computed from endDate rather than read from the goal's endTime field, and
            // it is null when endDate is null; no startTime key is written.
            put("endTime", goalFirebase.endDate?.toDate())
            put("status", goalFirebase.status)
            put("weeksRemaining", goalFirebase.weeksRemaining)
            put("valueSaved", goalFirebase.valueSaved)
            put("weekDay", goalFirebase.weekDay)
            put("hourReminder", goalFirebase.hourReminder)
            put("type", goalFirebase.type)
            put("createdAt", goalFirebase.createdAt)
            // updatedAt is not copied from goalFirebase; it takes the server timestamp at mapping
            // time.
            put("updatedAt", FieldValue.serverTimestamp())
            put("goalRecurrenceType", goalFirebase.goalRecurrenceType)
        }
    }

    override fun createGoalRecord(
        goalName: String,
        valueToSave: String,
        whenStart: String,
        whenEnd: String,
        goal: Double,
        goalRecurrenceType: GoalRecurrenceType,
    ): GoalRecord {
        return GoalRecord().apply {
            nameGoal = goalName
            valueStart = valueToSave
            this.whenStart = whenStart
            this.whenEnd = whenEnd
            // The target Double is stored as its string form, so 150.0 becomes "150.0".
            this.goal = goal.toString()
            active = 1
            this.goalRecurrenceType = goalRecurrenceType
        }
    }

    override fun createGoal(
        goalName: String,
        startValue: Double,
        total: Double,
        startDate: Date,
        endDate: Date,
        weekDay: Int,
        hourReminder: String,
        type: Int,
        goalRecurrenceType: GoalRecurrenceType,
    ): GoalFirebase {
        return GoalFirebase().apply {
            // A new goal starts with the recurrence type's yearlyIterations as its weeks
            // remaining, nothing saved and status 1.
            weeksRemaining = goalRecurrenceType.yearlyIterations
            valueSaved = 0.0
            status = 1
            name = goalName
            this.type = type
            this.startValue = startValue
            this.total = total
            // Each date is kept twice: wrapped in GoalDate and as the raw Date in startTime and
            // endTime.
            this.startDate = GoalDate(startDate)
            this.endDate = GoalDate(endDate)
            this.startTime = startDate
            this.endTime = endDate
            this.weekDay = weekDay
            this.hourReminder = hourReminder
            this.goalRecurrenceType = goalRecurrenceType
        }
    }
}
