/*
 * Binds HourState values to the date view of the given ResumeActivityV2: Idle clears it,
 * ShowCurrentHour shows state.hour, and Error passes the exception to a0_2.p().a.
 */
package app.resume.ui

import app.resume.HourState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeDateStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (HourState) -> Unit {
    override fun invoke(state: HourState) {
        // Any other HourState subtype matches no branch and changes nothing.
        if (state is HourState.Idle) {
            activity.binding.date.text = null
        } else if (state is HourState.ShowCurrentHour) {
            activity.binding.date.text = state.hour
        } else if (state is HourState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
