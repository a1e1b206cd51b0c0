package app.goal.model

/** The check of a goal name. */
sealed class GoalResult {
    object Success : GoalResult()
    class GoalResultError(val message: String) : GoalResult()
}
