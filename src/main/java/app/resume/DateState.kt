/*
 * Date display states: idle, the current date text, or a failure.
 */
package app.resume

sealed interface DateState {
    object Idle : DateState
    data class ShowCurrentDate(val date: String) : DateState
    data class Error(val exception: Exception) : DateState
}
