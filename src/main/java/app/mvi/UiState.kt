package app.mvi

/**
 * Marks the state a BaseViewModel holds for its screen.
 */
interface UiState
