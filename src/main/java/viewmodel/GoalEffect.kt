package viewmodel

/** Outcome of keeping the goal name when the step is left. */
sealed class GoalEffect {
    object Success : GoalEffect()
    class Error(val error: Exception) : GoalEffect()
}
