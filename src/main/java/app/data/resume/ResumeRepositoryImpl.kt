/*
 * Turns the strings entered for a goal into goal, week-entry and payment objects, and writes goals
 * and their week entries to Firestore. Parsing of amounts and dates and building of records are
 * handed to the injected mappers, with the date pattern and locale taken from the DateProvider.
 * The suspend functions wait on Firestore tasks, so they must be called from a coroutine, and a
 * failed write surfaces as an exception from await.
 */
package app.data.resume

import app.calendar2.GoalCalendarFactory
import app.datetime.DateProvider
import app.datetime2.DateHelper
import app.goal3.GoalFirebase
import app.goal3.GoalPayment
import app.goal3.GoalRecord
import app.goal3.GoalRecurrenceType
import app.goal3.WeekGoal
import app.money.MoneyOps
import app.weekgoal.WeekGoalMapper
import com.google.firebase.firestore.FirebaseFirestore
import goals2.GoalMapper
import kotlinx.coroutines.tasks.await

import java.util.Calendar
import java.util.concurrent.Executor
import java.util.Date

class ResumeRepositoryImpl(
    val goalMapper: GoalMapper,
    val weekGoalMapper: WeekGoalMapper,
    val valueMapper: MoneyOps,
    val dateMapper: DateHelper,
    val generalService: DateProvider,
    val firebaseFirestore: FirebaseFirestore,
) : GoalCalendarFactory {

    override fun buildSummary(
        goalName: String,
        value: String,
        valueTotal: String,
        whenStart: String,
        whenEnd: String,
        goalRecurrenceType: GoalRecurrenceType,
    ): GoalRecord {
        // Only the total goes through currency parsing; value reaches the mapper as text.
        val total = valueMapper.parseCurrency(valueTotal)
        return goalMapper.createGoalRecord(
            goalName, value, whenStart, whenEnd, total, goalRecurrenceType
        )
    }

    override fun createGoal(
        goalName: String,
        value: String,
        valueTotal: String,
        whenStart: String,
        whenEnd: String,
        reminderType: Int,
        hourReminder: String,
        monthlyPosition: Int,
        goalRecurrenceType: GoalRecurrenceType,
    ): GoalFirebase {
        val locale = generalService.locale
        val pattern = generalService.datePattern

        val amount = value.toDouble()
        val fullCost = valueMapper.parseCurrency(valueTotal)
        // The !! turns a null from parseDate, for a date that does not match the pattern, into a
        // NullPointerException.
        val start = dateMapper.parseDate(whenStart, pattern, locale)!!
        val end = dateMapper.parseDate(whenEnd, pattern, locale)!!

        val goal = goalMapper.createGoal(
            goalName, amount, fullCost, start, end,
            reminderType, hourReminder, monthlyPosition, goalRecurrenceType
        )
        return goal
    }

    override suspend fun saveGoal(
        userId: String,
        goalId: String,
        weekGoal: java.util.ArrayList<WeekGoal>,
    ) {
        // The batch commits all week entries together or none of them; an empty list commits an
        // empty batch.
        val batch = firebaseFirestore.batch()
        val id = weekGoalMapper.getWeekGoalsPath(userId, goalId)
        weekGoal.map { goal ->
            val values = weekGoalMapper.toMap(goal)
            val doc = firebaseFirestore.collection(id).document()
            batch.set(doc, values)
        }
        batch.commit().await()
    }

    override suspend fun updateGoal(
        userId: String,
        goal: GoalFirebase,
    ): GoalFirebase {
        val values = goalMapper.toMap(goal)
        val id = goalMapper.buildGoalsPath(userId)
        val collection = firebaseFirestore.collection(id)
        // Checked before any write, so a null map throws without touching Firestore.
        if (values == null) {
            throw NullPointerException("Provided data must not be null.")
        }
        // document() with no argument generates a fresh ID, so each call writes a new document.
        val document = collection.document()
        // continueWith on an executor that runs work inline hands back the DocumentReference once
        // the write succeeds; its ID is then copied onto goal.
        val task = document.set(values).continueWith(Executor { it.run() }) { document }
        goal.id = task.await().id
        return goal
    }

    override fun createSchedule(
        goalId: Int,
        week: Double,
        weekGoalDate: Calendar,
        goalRecurrenceType: GoalRecurrenceType,
    ): WeekGoal {
        val weekGoal = weekGoalMapper.toWeekGoal(goalId, week, weekGoalDate, goalRecurrenceType)
        return weekGoal
    }

    override fun createProgressRecord(
        id: Int,
        weekNumber: Int,
        dateStart: Calendar,
        goalValue: Double,
    ): GoalPayment {
        val local = generalService.locale
        val pattern = generalService.datePattern
        // The instant of dateStart is formatted with the provider's pattern and locale into the
        // stored date text.
        val date = dateStart.time
        val dateString = dateMapper.formatDate(date, pattern, local)

        // Double.toString gives "50.0" for 50.0 and "1.0E7" for 10000000.0.
        val value = goalValue.toString()
        return GoalPayment().apply {
            goalId = id
            week = weekNumber
            this.date = dateString
            this.value = value
        }
    }

    override fun toCalendar(date: Date?): Calendar {
        // Starts from a Calendar for the current time in the default zone before dateMapper
        // applies date.
        val calendar = Calendar.getInstance()
        return dateMapper.setTime(calendar, date)
    }

    override fun nextMonth(calendar: Calendar): Calendar {
        // Advances by one month through addFields; nextWeek does the same with one week of year.
        return dateMapper.addFields(calendar, month = 1)
    }

    override fun nextWeek(calendar: Calendar): Calendar {
        return dateMapper.addFields(calendar, weekOfYear = 1)
    }
}
