/*
 * Result of formatGoal: formatted text on Success, Empty when the input was blank.
 */
package app.goal2

sealed interface GarroVelResult {
    data class Success(val value: String) : GarroVelResult
    object Empty : GarroVelResult
}
