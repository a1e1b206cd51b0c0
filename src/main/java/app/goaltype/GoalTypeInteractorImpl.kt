/*
 * Maps the goal type saved in the goal store to a LoadResult by matching it against the
 * progression constants.
 */
package app.goaltype

import app.prefs3.GoalStore
import app.summary.viewmodel.LoadResult
import viewmodel.ProgressionRepository

class GoalTypeInteractorImpl(private val preferencesRepository: GoalStore) : GoalTypeInteractor {

    /**
     * Reads the store on every call; nothing is cached.
     */
    override fun load(): LoadResult = when (preferencesRepository.getGoalType()) {
        ProgressionRepository.PROGRESSIVE -> LoadResult.SuccessResult
        ProgressionRepository.CONSTANT -> LoadResult.LoadingResult
        else -> LoadResult.Error(IllegalStateException("No progression type chosen"))
    }
}
