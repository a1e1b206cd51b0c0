/*
 * Contract for saving a goal from its formatted total, end date and recurrence type, failing with
 * InvalidParameterException.
 */
package goals

import app.goal3.GoalRecurrenceType
import java.security.InvalidParameterException

interface ResumeInteractor {
    @Throws(InvalidParameterException::class)
    suspend fun saveGoal(
        valueTotalFormatted: String?,
        dateEnd: String?,
        constant: GoalRecurrenceType
    ): ResumeSaveResult
}
