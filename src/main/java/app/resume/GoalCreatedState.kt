package app.resume

import app.goal3.GoalFirebase

/**
 * The saved goal with its reminder hour and day. Progressive and Constant carry the same fields;
 * only the logged event tells them apart.
 */
sealed interface GoalCreatedState {
    data class Progressive(val firebase: GoalFirebase, val hour: String, val weekday: Int) : GoalCreatedState
    data class Constant(val firebase: GoalFirebase, val hour: String, val weekday: Int) : GoalCreatedState
    data class Error(val exception: Exception) : GoalCreatedState
}
