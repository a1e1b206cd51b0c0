/*
 * formatGoalTarget's result: the formatted target text, or Empty for blank input.
 */
package app.goal2

sealed interface GoalTargetResult {
    data class Success(val value: String) : GoalTargetResult
    object Empty : GoalTargetResult
}
