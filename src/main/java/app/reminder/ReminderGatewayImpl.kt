/*
 * Implements the gateway over a goal store, which holds the chosen hour and day, and a reminder
 * repository, which turns numbers into display text. Reads map an empty stored hour or a zero
 * stored day to Empty, and writes go straight to the store.
 */
package app.reminder

import app.goal3.GoalRecurrenceType
import app.prefs3.GoalStore
import app.reminderrepo.ReminderRepository

class ReminderGatewayImpl(
    private val reminderRepository: ReminderRepository,
    private val preferencesRepository: GoalStore,
) : ReminderGateway {

    override fun loadHour(): HourResult {
        val hour = preferencesRepository.getHour()
        // Any non-empty stored text counts as a chosen hour and is passed on unchecked.
        return if (hour.isEmpty()) HourResult.Empty else HourResult.Success(hour)
    }

    /**
     * Null and "" both give Missing, while blank text such as " " gives Present.
     */
    override fun validateHour(value: String?): SetupResult =
        if (value.isNullOrEmpty()) SetupResult.Missing else SetupResult.Present

    override fun setSelectedHour(selectedHour: String) = preferencesRepository.setHour(selectedHour)

    override fun formatHour(hour: Int, minute: Int): ReminderResultSelectedHour {
        return ReminderResultSelectedHour(reminderRepository.formatHour(hour, minute))
    }

    override fun resolveDay(goalRecurrenceType: GoalRecurrenceType): DayResult {
        val selectedDay = preferencesRepository.getWeekDay()
        // 0 means no day has been selected
        if (selectedDay == 0) {
            return DayResult.Empty
        }

        // The same stored number is read as a week day or a month day depending on the recurrence.
        // Because the when must cover every type, a new recurrence type will not compile until it
        // is handled here.
        val day = when (goalRecurrenceType) {
            GoalRecurrenceType.WEEKLY -> reminderRepository.weeklyDay(selectedDay)
            GoalRecurrenceType.MONTHLY -> reminderRepository.monthlyDay(selectedDay)
        }
        return DayResult.Success(day)
    }
}
