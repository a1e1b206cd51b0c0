/*
 * Save outcomes: loading, saved, idle, or an exception.
 */
package app.resume

sealed interface SaveOutcome {
    object Loading : SaveOutcome
    object Saved : SaveOutcome
    object Idle : SaveOutcome
    data class Error(val exception: Exception) : SaveOutcome
}
