package app.mvi2

/**
 * Marks the state an MviViewModel holds for its screen.
 */
interface MviState
