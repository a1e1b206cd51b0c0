/*
 * Hour display states: idle, the current hour text, or a failure.
 */
package app.resume

sealed interface HourState {
    object Idle : HourState
    data class ShowCurrentHour(val hour: String) : HourState
    data class Error(val exception: Exception) : HourState
}
