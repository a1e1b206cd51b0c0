package app.goal.model

/** One-off outcomes of the goal name step that close it. */
sealed class GoalEffect {
    object Close : GoalEffect()
    class Error(val message: String?) : GoalEffect()
}
