package app.mvi2

/**
 * Marks a one-time effect an MviViewModel sends to its screen.
 */
interface MviEffect
