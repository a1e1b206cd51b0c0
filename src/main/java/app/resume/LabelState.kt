package app.resume

/**
 * Idle, the formatted deposit of one period, or an error wrapping the exception.
 */
sealed interface LabelState {
    object Idle : LabelState
    data class ShowLabel(val label: String) : LabelState
    data class Error(val exception: Exception) : LabelState
}
