/*
 * Outcome of resolving the reminder day: none chosen, or its text.
 */
package app.reminder

sealed interface DayResult {

    object Empty : DayResult

    data class Success(
        val day: String,
    ) : DayResult
}
