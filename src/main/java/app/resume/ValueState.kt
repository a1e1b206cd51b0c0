/*
 * Value display states: idle, the current value text, or a failure.
 */
package app.resume

sealed interface ValueState {
    object Idle : ValueState
    data class ShowCurrentValue(val value: String) : ValueState
    data class Error(val exception: Exception) : ValueState
}
