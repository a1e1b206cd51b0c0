/*
 * Date outcomes: idle, a date string to show, or an exception.
 */
package app.resume

sealed interface DateAction {
    object Idle : DateAction
    data class ShowCurrentDate(val date: String) : DateAction
    data class Error(val exception: Exception) : DateAction
}
