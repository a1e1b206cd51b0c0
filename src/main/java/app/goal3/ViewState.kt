/*
 * Holds a WeekGoal list with loading and show-empty-state flags, all defaulted.
 */
package app.goal3

data class ViewState(
    var data: List<WeekGoal> = mutableListOf(),
    var isLoading: Boolean = false,
    var shouldShowEmptyState: Boolean = false
)
