/*
 * saveGoal's outcome: Saved after writing, Invalid when the parsed number is unusable.
 */
package app.goal2

sealed interface SaveResult {
    object Saved : SaveResult
    object Invalid : SaveResult
}
