/*
 * Outcomes of the restart check made by verifyActionOnRestart.
 */
package start.interactor

sealed interface StartCheckResult {
    object Skipped : StartCheckResult

    object Denied : StartCheckResult

    object Allowed : StartCheckResult
}
