/*
 * getGoal's result: the cleaned stored goal, or Empty when nothing is stored.
 */
package app.goal2

sealed interface GoalState {
    data class Success(val value: String) : GoalState
    object Empty : GoalState
}
