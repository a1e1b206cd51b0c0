package app.mvi

/**
 * Marks a one-time effect a BaseViewModel sends to its screen.
 */
interface UiEffect
