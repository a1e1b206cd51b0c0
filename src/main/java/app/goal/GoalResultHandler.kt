/*
 * Ends the goal screen for every GoalEffect: Close only finishes the activity, while Error first
 * passes its message to a0_2.p().a and then finishes it.
 */
package app.goal

import app.goal.model.GoalEffect
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Handler para resultados (erro e fechar).
 */
class GoalResultHandler(private val activity: GoalActivityV2) : (GoalEffect) -> Unit {
    override fun invoke(result: GoalEffect) {
        when (result) {
            GoalEffect.Close -> {
                this.activity.finish()
            }

            is GoalEffect.Error -> {
                a0_2.p().a(result.message)
                this.activity.finish()
            }
        }
    }
}
