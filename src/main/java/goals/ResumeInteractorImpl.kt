/*
 * Saves a new goal from the draft values held in GoalStore, both to local SQLite tables and
 * through the GoalCalendarFactory. saveGoal first checks its inputs and the user reference, then
 * inserts one goals row and passes the goal to createGoal and updateGoal. From the returned copy
 * it writes one goals_details row and one WeekGoal per yearly iteration, moving the date forward
 * weekly or monthly. The schedules are then saved under the returned goal id, the draft is cleared
 * and the first-goal, goal-created and reminder flags are set. Every step runs in that order
 * within one suspend call.
 */
package goals

import android.content.ContentValues
import app.calendar2.GoalCalendarFactory
import app.goal.GoalDetailRepository
import app.goal.GoalRepository
import app.goal3.GoalRecurrenceType
import app.goal3.WeekGoal
import app.prefs3.GoalCreatedSink
import app.prefs3.GoalStore
import app.prefs3.UserReferenceSource
import java.security.InvalidParameterException
import java.util.Calendar

class ResumeInteractorImpl(
    private val prefsRepository: GoalStore,
    private val prefsDefaultRepository: UserReferenceSource,
    private val prefsFeedbackRepository: GoalCreatedSink,
    private val resumeRepository: GoalCalendarFactory,
    private val goalRepository: GoalRepository,
    private val goalDetailRepository: GoalDetailRepository
) : ResumeInteractor {
    override suspend fun saveGoal(
        valueTotalFormatted: String?,
        dateEnd: String?,
        constant: GoalRecurrenceType
    ): ResumeSaveResult {
        // Rejects a null or empty total and a null end date before anything is read or written; an
        // empty dateEnd still passes.
        if (valueTotalFormatted.isNullOrEmpty() || dateEnd == null) {
            throw InvalidParameterException(
                "valueTotalFormatted is null or empty OR dateEnd is null"
            )
        }

        // The user reference is needed before any write because it keys both updateGoal and the
        // final saveGoal call.
        val userReference = prefsDefaultRepository.getUserReference()
        if (userReference.isNullOrEmpty()) {
            throw InvalidParameterException("userReference is null or empty")
        }

        // The draft is read once; the same goalType picks both the per-iteration value and the
        // returned success variant.
        val goal = prefsRepository.getGoal()
        val valueToSave = prefsRepository.getValueToSave()
        val dateStart = prefsRepository.getWhenStart()
        val weekDay = prefsRepository.getWeekDay()
        val hourReminder = prefsRepository.getHour()
        val goalType = prefsRepository.getGoalType()

        // This summary only feeds the goals row below and is not used after the insert.
        val resumeModel = resumeRepository.buildSummary(
            goal = goal,
            valueToSave = valueToSave,
            valueTotalFormatted = valueTotalFormatted,
            dateStart = dateStart,
            dateEnd = dateEnd,
            constant = constant
        )
        // Insert the goal row inside a transaction
        val writableDatabase = goalRepository.databaseHelper.writableDatabase
        writableDatabase.beginTransaction()
        try {
            val values = ContentValues()
            values.put("name_goal", resumeModel.nameGoal)
            values.put("value_start", resumeModel.valueStart)
            values.put("goal", resumeModel.goal)
            values.put("when_start", resumeModel.whenStart)
            values.put("when_end", resumeModel.whenEnd)
            values.put("active", resumeModel.active)
            writableDatabase.insert("goals", null, values)
            // Marked successful only after insert returns; if anything before it throws,
            // endTransaction in the finally block rolls the row back.
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
            // The database is closed right after the insert, so the id lookup below takes a new
            // handle from databaseHelper.
            writableDatabase.close()
        }

        val goalFirebase = resumeRepository.createGoal(
            goal = goal,
            valueToSave = valueToSave,
            valueTotalFormatted = valueTotalFormatted,
            dateStart = dateStart,
            dateEnd = dateEnd,
            weekDay = weekDay,
            hourReminder = hourReminder,
            goalType = goalType,
            constant = constant
        )
        // From here on, values come from newGoalFirebase, the copy returned by updateGoal, not
        // from goalFirebase.
        val newGoalFirebase = resumeRepository.updateGoal(userReference, goalFirebase)

        // Id of the goal row inserted above
        val lastGoalId = goalRepository.databaseHelper.readableDatabase.use { database ->
            val cursor = database.rawQuery(
                String.format("SELECT MAX(id_goal) FROM %1\$s", "goals"),
                arrayOf<String>()
            )
            // The aggregate query returns a single row, whose only column holds the highest
            // id_goal, taken as the new row's id.
            cursor.moveToFirst()
            val id = cursor.getInt(0)
            cursor.close()
            id
        }

        // A null startTime makes the !! throw here, after the goals row has already been
        // committed.
        var date: Calendar = resumeRepository.toCalendar(newGoalFirebase.startTime!!)

        // Collects one WeekGoal per iteration for the single saveGoal call at the end.
        val schedules = arrayListOf<WeekGoal>()
        (1..newGoalFirebase.goalRecurrenceType.yearlyIterations).forEach { i ->
            // Goal type 0 grows by the start value on every iteration
            val value: Double = if (goalType == 0) {
                // Type 0 values accumulate: with startValue 10.0, iterations 1, 2 and 3 give 10.0,
                // 20.0 and 30.0, while other types use 10.0 each time.
                i * newGoalFirebase.startValue!!
            } else {
                newGoalFirebase.startValue!!
            }

            // Each record carries the local goal id, the iteration number i starting at 1, the
            // current date and the value.
            val schedule = resumeRepository.createProgressRecord(lastGoalId, i, date, value)
            // Each iteration opens its own transaction and closes the database afterwards, so the
            // next iteration takes a fresh writable handle.
            val detailDatabase = goalDetailRepository.databaseHelper.writableDatabase
            detailDatabase.beginTransaction()
            try {
                val values = ContentValues()
                values.put("goal_id", schedule.goalId)
                values.put("week", schedule.week)
                values.put("value", schedule.value)
                values.put("date", schedule.date)
                values.put("paid", schedule.paid)
                detailDatabase.insert("goals_details", null, values)
                detailDatabase.setTransactionSuccessful()
            } finally {
                detailDatabase.endTransaction()
                detailDatabase.close()
            }

            // The schedule uses the date before it is advanced, so iteration 1 falls on startTime
            // itself.
            schedules.add(resumeRepository.createSchedule(i, value, date, constant))
            // As an exhaustive when expression with no else, this stops compiling if
            // GoalRecurrenceType gains another value.
            date = when (constant) {
                GoalRecurrenceType.WEEKLY -> resumeRepository.nextWeek(date)
                GoalRecurrenceType.MONTHLY -> resumeRepository.nextMonth(date)
            }
        }

        // Schedules are saved under the id from newGoalFirebase, not under the local lastGoalId.
        resumeRepository.saveGoal(
            userReference = userReference,
            goalId = newGoalFirebase.id!!,
            schedules = schedules
        )

        // The draft is cleared only after every write above has finished; an exception earlier
        // leaves it in place.
        prefsRepository.reset()

        if (!prefsRepository.hasMadeFirstGoal()) {
            prefsRepository.setMadeFirstGoal()
        }

        // hasGoals is checked after the new goal is saved, so it sees that goal.
        if (prefsRepository.hasGoals()) {
            prefsFeedbackRepository.setGoalCreated()
        }

        if (!prefsRepository.hasReminder()) {
            prefsRepository.setReminder()
        }

        // Both variants carry the same data; only the type tells callers whether goal type 0 was
        // saved.
        return if (goalType == 0) {
            ResumeSaveResult.SuccessProgressive(newGoalFirebase, hourReminder, weekDay)
        } else {
            ResumeSaveResult.SuccessConstant(newGoalFirebase, hourReminder, weekDay)
        }
    }
}
