package app.goal.model

/** Whether the goal name step lets the user go on. */
sealed class GoalButtonState {
    object Enabled : GoalButtonState()
    object Disabled : GoalButtonState()
}
