/*
 * Outcome of saving a goal: two variants with identical fields, chosen by goal type.
 */
package goals

import app.goal3.GoalFirebase

sealed interface ResumeSaveResult {
    data class SuccessProgressive(
        val goalFirebase: GoalFirebase,
        val hourReminder: String,
        val weekDay: Int
    ) : ResumeSaveResult

    data class SuccessConstant(
        val goalFirebase: GoalFirebase,
        val hourReminder: String,
        val weekDay: Int
    ) : ResumeSaveResult
}
