package app.goaltype

import app.summary.viewmodel.LoadResult

/**
 * The progression type chosen for the new goal: SuccessResult for progressive, LoadingResult for
 * constant, Error when none is chosen yet.
 */
interface GoalTypeInteractor {
    fun load(): LoadResult
}
