package viewmodel

/** The goal name found when the step opens. */
sealed class GoalViewState {
    class Success(val value: String) : GoalViewState()
    object Empty : GoalViewState()
    class Error(val error: Exception) : GoalViewState()
}
