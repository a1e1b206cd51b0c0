/*
 * Maps a GoalButtonState onto the enabled flag of the goal screen's button: Disabled sets it to
 * false and Enabled sets it to true.
 */
package app.goal

import app.goal.model.GoalButtonState
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import databinding.ContentLayoutBinding

/**
 * Handler para habilitar/desabilitar o botão com base no campo.
 */
class GoalEnabledHandler(private val activity: GoalActivityV2) : (GoalButtonState) -> Unit {
    override fun invoke(state: GoalButtonState) {
        // Each branch fetches and casts the activity binding itself, so a binding of another type
        // fails only when a state arrives.
        when (state) {
            GoalButtonState.Disabled -> {
                val binding = this@GoalEnabledHandler.activity.getBinding() as ContentLayoutBinding
                binding.button.isEnabled = false
            }
            GoalButtonState.Enabled -> {
                val binding = this@GoalEnabledHandler.activity.getBinding() as ContentLayoutBinding
                binding.button.isEnabled = true
            }
        }
    }

}
