/*
 * Outcome of picking a time: the formatted hour text or the failure.
 */
package app.reminder.viewmodel

sealed interface TimeSetState {
    data class Success(val hour: String) : TimeSetState
    data class Error(val exception: Exception) : TimeSetState
}
