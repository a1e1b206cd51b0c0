/*
 * The reminder step's hour: none yet, the chosen hour's text, or a failure.
 */
package app.reminder.viewmodel

sealed interface HourState {
    object Empty : HourState
    data class Success(val hour: String) : HourState
    data class Error(val exception: Exception) : HourState
}
