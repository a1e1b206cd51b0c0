package app.goal.model

/** What the goal name input shows. */
sealed class GoalViewState {
    object Reset : GoalViewState()
    class Text(val text: String) : GoalViewState()
    class Error(val message: String?) : GoalViewState()
}
