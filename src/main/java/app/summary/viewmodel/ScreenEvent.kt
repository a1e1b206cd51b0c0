/*
 * One-off screen events: an error, or a date string to show.
 */
package app.summary.viewmodel

sealed interface ScreenEvent {
    data class Error(val exception: Exception) : ScreenEvent
    data class ShowDate(val date: String) : ScreenEvent
}
