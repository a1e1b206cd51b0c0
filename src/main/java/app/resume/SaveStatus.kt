package app.resume

/**
 * Loading is the only case, so every status emitted is Loading.
 */
sealed interface SaveStatus {
    object Loading : SaveStatus
}
