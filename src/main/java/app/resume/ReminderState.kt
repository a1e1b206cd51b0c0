package app.resume

/**
 * Idle, the reminder day as the repository words it, or an error wrapping the exception.
 */
sealed interface ReminderState {
    object Idle : ReminderState
    data class ShowReminder(val day: String) : ReminderState
    data class Error(val exception: Exception) : ReminderState
}
