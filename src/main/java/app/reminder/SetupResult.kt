/*
 * Two-state result of checking whether an hour value was supplied.
 */
package app.reminder

sealed interface SetupResult {

    object Missing : SetupResult

    object Present : SetupResult
}
