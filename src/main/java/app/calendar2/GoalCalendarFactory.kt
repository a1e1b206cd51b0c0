package app.calendar2

import app.goal3.GoalFirebase
import app.goal3.GoalPayment
import app.goal3.GoalRecord
import app.goal3.GoalRecurrenceType
import app.goal3.WeekGoal
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Utility methods for interacting with goal related calendars.
 */
interface GoalCalendarFactory {

    /**
     * The date given, one month later: the next period of a monthly goal.
     */
    fun nextMonth(date: Calendar): Calendar

    /**
     * The date given, one week later: the next period of a weekly goal.
     */
    fun nextWeek(date: Calendar): Calendar

    fun toCalendar(date: Date?): Calendar

    fun createProgressRecord(
        year: Int,
        week: Int,
        date: Calendar,
        remaining: Double
    ): GoalPayment

    /**
     * Marked for Java callers: a NullPointerException can escape goal creation.
     */
    @Throws(NullPointerException::class)
    fun createGoal(
        goal: String,
        valueToSave: String,
        valueTotalFormatted: String,
        dateStart: String,
        dateEnd: String,
        weekDay: Int,
        hourReminder: String,
        goalType: Int,
        constant: GoalRecurrenceType
    ): GoalFirebase

    fun createSchedule(
        startDate: Int,
        remaining: Double,
        date: Calendar,
        schedule: GoalRecurrenceType
    ): WeekGoal

    /**
     * Suspends, so it must be called from a coroutine. It returns the updated goal.
     */
    suspend fun updateGoal(goalId: String, goal: GoalFirebase): GoalFirebase

    /**
     * Suspends until the week goals are written in one batch under the goal.
     */
    suspend fun saveGoal(
        userReference: String,
        goalId: String,
        schedules: ArrayList<WeekGoal>
    )

    fun buildSummary(
        goal: String,
        valueToSave: String,
        valueTotalFormatted: String,
        dateStart: String,
        dateEnd: String,
        constant: GoalRecurrenceType
    ): GoalRecord

}
