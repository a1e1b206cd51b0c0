/*
 * Applies a GoalViewState to the goal screen's input field. Reset clears the field and Text
 * replaces its content. Error passes its message to a0_2.p().a without touching the field or
 * finishing the activity.
 */
package app.goal

import app.goal.model.GoalViewState
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import com.vungle.warren.utility.a0_2
import databinding.ContentLayoutBinding

/**
 * Handler para estados de mensagens e texto.
 */
class GoalStateHandler(private val activity: GoalActivityV2) : (GoalViewState) -> Unit {
    override fun invoke(state: GoalViewState) {
        when (state) {
            GoalViewState.Reset -> {
                val binding = this@GoalStateHandler.activity.getBinding() as ContentLayoutBinding
                // Passing null to setText leaves the field empty instead of showing any text.
                binding.input.setText(null)
            }

            is GoalViewState.Error -> {
                a0_2.p().a(state.message)
            }

            is GoalViewState.Text -> {
                val binding = this@GoalStateHandler.activity.getBinding() as ContentLayoutBinding
                binding.input.setText(state.text)
            }
        }
    }
}
