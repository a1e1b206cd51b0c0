/*
 * Loading progress: in progress, succeeded, or failed with an exception.
 */
package app.summary.viewmodel

sealed interface LoadResult {
    data class Error(val exception: Exception) : LoadResult
    object LoadingResult : LoadResult
    object SuccessResult : LoadResult
}
