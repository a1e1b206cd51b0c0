/*
 * Holds the hour text produced by formatting an hour and a minute.
 */
package app.reminder

data class ReminderResultSelectedHour(
    val hour: String,
)
