package goal

/**
 * Outcome of refreshing the goals at start, published through GoalViewModel.state.
 */
sealed class GoalEffect {
    object Success : GoalEffect()

    data class Failure(val error: Exception) : GoalEffect()
}
