package app.resume

/**
 * Loading while a goal is being saved; Done once the save has ended, whether or not it worked.
 */
sealed interface SaveStatus {
    object Loading : SaveStatus
    object Done : SaveStatus
}
