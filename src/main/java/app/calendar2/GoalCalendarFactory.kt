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
     * Same day as the date given, at its first moment.
     */
    fun startOfDay(date: Calendar): Calendar

    /**
     * Same day as the date given, at its last moment.
     */
    fun endOfDay(date: Calendar): Calendar

    fun toCalendar(date: Date): Calendar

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
        description: String,
        note: String,
        label: String,
        reminder: String,
        goal: String,
        startDate: Int,
        endDate: String,
        remaining: Int,
        schedule: GoalRecurrenceType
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
     * The outcome is reported through the callback. The Any return carries no declared meaning.
     */
    fun saveGoal(
        goalId: String,
        goal: String,
        progress: ArrayList<WeekGoal>,
        callback: GoalSaveCallback
    ): Any

    fun buildSummary(
        description: String,
        note: String,
        label: String,
        reminder: String,
        goal: String,
        schedule: GoalRecurrenceType
    ): GoalRecord

}
