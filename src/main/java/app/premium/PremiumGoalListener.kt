/*
 * Single-method callback type held by PremiumGoalDialog's listener field.
 */
package app.premium

interface PremiumGoalListener {
    fun onGoalDismissed()
}
