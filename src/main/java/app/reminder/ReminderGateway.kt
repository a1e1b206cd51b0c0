/*
 * Contract for reading, checking, storing and formatting the reminder hour, and for turning the
 * stored day number into text.
 */
package app.reminder

import app.goal3.GoalRecurrenceType

interface ReminderGateway {

    fun loadHour(): HourResult

    fun validateHour(value: String?): SetupResult

    fun setSelectedHour(selectedHour: String)

    fun formatHour(hour: Int, minute: Int): ReminderResultSelectedHour

    fun resolveDay(goalRecurrenceType: GoalRecurrenceType): DayResult
}
