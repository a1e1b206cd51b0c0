/*
 * validateGoal's verdict: Invalid only for null or blank input, otherwise Valid.
 */
package app.goal2

sealed interface ValidationResult {
    object Valid : ValidationResult
    object Invalid : ValidationResult
}
