/*
 * Binds DateAction values to the subtitle view of the given ResumeActivityV2: Idle clears the
 * text, ShowCurrentDate shows state.date, and Error passes the exception to a0_2.p().a.
 */
package app.resume.ui

import app.resume.DateAction
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeSubtitleStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (DateAction) -> Unit {
    override fun invoke(state: DateAction) {
        // Any other DateAction subtype matches no branch and leaves the subtitle as it was.
        if (state is DateAction.Idle) {
            activity.binding.subtitle.text = null
        } else if (state is DateAction.ShowCurrentDate) {
            activity.binding.subtitle.text = state.date
        } else if (state is DateAction.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
