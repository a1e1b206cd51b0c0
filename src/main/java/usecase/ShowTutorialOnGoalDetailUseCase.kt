package usecase

/**
 * Handed to the goal-detail view model, which shows the notification tutorial through its own
 * showTutorial state.
 */
class ShowTutorialOnGoalDetailUseCase
