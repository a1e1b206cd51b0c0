package app.reminderrepo

/**
 * Gives the reminder's chosen hour and day the text the reminder screen shows and stores.
 */
interface ReminderRepository {
    fun formatHour(hour: Int, minute: Int): String
    fun weeklyDay(day: Int): String
    fun monthlyDay(day: Int): String
}
