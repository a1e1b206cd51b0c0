/*
 * Binds DateState values to the title view of the given ResumeActivityV2: Idle clears it,
 * ShowCurrentDate shows state.date, and Error passes the exception to a0_2.p().a.
 */
package app.resume.ui

import app.resume.DateState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeTitleStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (DateState) -> Unit {
    override fun invoke(state: DateState) {
        // Any other DateState subtype matches no branch and changes nothing.
        if (state is DateState.Idle) {
            activity.binding.title.text = null
        } else if (state is DateState.ShowCurrentDate) {
            activity.binding.title.text = state.date
        } else if (state is DateState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
