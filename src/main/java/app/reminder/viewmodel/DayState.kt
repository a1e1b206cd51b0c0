/*
 * The reminder step's day: none yet, the chosen day's text, or a failure.
 */
package app.reminder.viewmodel

sealed interface DayState {
    object Empty : DayState
    data class Success(val day: String) : DayState
    data class Error(val exception: Exception) : DayState
}
