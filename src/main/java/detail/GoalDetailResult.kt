package detail

/** The goal name kept by the wizard, if there is one. */
sealed class GoalDetailResult {
    class Success(val value: String) : GoalDetailResult()
    object Empty : GoalDetailResult()
}
