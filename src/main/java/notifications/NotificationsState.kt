package notifications

import app.mvi.UiState

/**
 * UI state with no data; its only field is a new Any.
 */
data class State(
    val dummy: Any = Any()
): UiState
