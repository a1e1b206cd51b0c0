/*
 * Screen states: idle, showing a date string, or error.
 */
package app.summary.viewmodel

sealed interface ScreenState {
    object IdleState : ScreenState
    data class ShowCurrentDate(val date: String) : ScreenState
    data class Error(val exception: Exception) : ScreenState
}
