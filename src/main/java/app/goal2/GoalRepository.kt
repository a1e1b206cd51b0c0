/*
 * Contract for reading, formatting, validating and saving one goal value; each call returns a
 * sealed result type, so callers can branch with exhaustive when expressions.
 */
package app.goal2

import app.goal3.GoalRecurrenceType

interface GoalRepository {
    fun getGoal(): GoalState
    fun formatGoal(value: String?, yearly: Boolean, goalRecurrenceType: GoalRecurrenceType): GarroVelResult
    fun validateGoal(value: String?): ValidationResult
    fun saveGoal(value: String?): SaveResult
    fun formatGoalTarget(value: String?, yearly: Boolean, goalRecurrenceType: GoalRecurrenceType): GoalTargetResult
    fun getValue(): ValueResult
}
