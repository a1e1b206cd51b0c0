package app.goal.model

/** Where the goal name step goes next. */
sealed class GoalNavigationEvent {
    object ToProgressionType : GoalNavigationEvent()
    class Error(val message: String?) : GoalNavigationEvent()
}
