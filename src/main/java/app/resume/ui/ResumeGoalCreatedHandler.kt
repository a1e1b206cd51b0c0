package app.resume.ui

import app.analytics.EventTracker
import app.resume.GoalCreatedState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeGoalCreatedHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (GoalCreatedState) -> Unit {
    /**
     * Progressive and Constant differ only in the logged event name. Both log first and then call
     * createGoal with the same fields, while Error only reports.
     */
    override fun invoke(state: GoalCreatedState) {
        if (state is GoalCreatedState.Progressive) {
            EventTracker.getInstance().logEvent(null, "GOAL_PROGRESSIVE_CREATED")
            activity.createGoal(state.goal, state.name, state.value)
        } else if (state is GoalCreatedState.Constant) {
            EventTracker.getInstance().logEvent(null, "GOAL_CONSTANT_CREATED")
            activity.createGoal(state.goal, state.name, state.value)
        } else if (state is GoalCreatedState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
