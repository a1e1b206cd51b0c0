/*
 * Binds GoalState values to the amount view of the given ResumeActivityV2: Idle clears the text,
 * ShowCurrentGoal shows state.goal, and Error hands the exception to a0_2.p().a.
 */
package app.resume.ui

import app.resume.GoalState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeAmountStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (GoalState) -> Unit {
    override fun invoke(state: GoalState) {
        // Any other GoalState subtype matches no branch and leaves the view unchanged.
        if (state is GoalState.Idle) {
            activity.binding.amount.text = null
        } else if (state is GoalState.ShowCurrentGoal) {
            activity.binding.amount.text = state.goal
        } else if (state is GoalState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
