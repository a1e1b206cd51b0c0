package app.resume

/**
 * Idle, the formatted total of the goal, or an error wrapping the exception.
 */
sealed interface NoteState {
    object Idle : NoteState
    data class ShowNote(val text: String) : NoteState
    data class Error(val exception: Exception) : NoteState
}
