/*
 * Binds LabelState values to the label view of the given ResumeActivityV2: Idle clears it,
 * ShowLabel shows state.label, and Error passes the exception to a0_2.p().a.
 */
package app.resume.ui

import app.resume.LabelState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeLabelStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (LabelState) -> Unit {
    override fun invoke(state: LabelState) {
        // Any other LabelState subtype matches no branch and leaves the label untouched.
        if (state is LabelState.Idle) {
            activity.binding.label.text = null
        } else if (state is LabelState.ShowLabel) {
            activity.binding.label.text = state.label
        } else if (state is LabelState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
