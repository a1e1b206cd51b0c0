/*
 * Outcome of loading the stored reminder hour: empty, or its text.
 */
package app.reminder

sealed interface HourResult {

    object Empty : HourResult

    data class Success(
        val hour: String,
    ) : HourResult
}
