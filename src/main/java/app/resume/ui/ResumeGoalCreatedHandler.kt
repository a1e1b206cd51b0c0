/*
 * Responds to GoalCreatedState by logging an analytics event and then calling
 * ResumeActivityV2.createGoal with the state's firebase goal, hour and weekday; Error passes the
 * exception to a0_2.p().a instead.
 */
package app.resume.ui

import analytics.Analytics
import app.resume.GoalCreatedState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeGoalCreatedHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (GoalCreatedState) -> Unit {
    override fun invoke(state: GoalCreatedState) {
        // Progressive and Constant make the same createGoal call with the same arguments, so the
        // only difference between them is the event name sent to Analytics. Both events pass null
        // as the first logEvent argument.
        if (state is GoalCreatedState.Progressive) {
            Analytics.getInstance().logEvent(null, "GOAL_PROGRESSIVE_CREATED")
            ResumeActivityV2.createGoal(activity, state.firebase, state.hour, state.weekday)
        } else if (state is GoalCreatedState.Constant) {
            Analytics.getInstance().logEvent(null, "GOAL_CONSTANT_CREATED")
            ResumeActivityV2.createGoal(activity, state.firebase, state.hour, state.weekday)
        } else if (state is GoalCreatedState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
