/*
 * Goal display states: idle, the current goal text, or a failure.
 */
package app.resume

sealed interface GoalState {
    object Idle : GoalState
    data class ShowCurrentGoal(val goal: String) : GoalState
    data class Error(val exception: Exception) : GoalState
}
