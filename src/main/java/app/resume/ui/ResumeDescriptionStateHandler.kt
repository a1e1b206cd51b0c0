/*
 * Binds ValueState values to the description view of the given ResumeActivityV2: Idle clears the
 * text, ShowCurrentValue shows state.value, and Error passes the exception to a0_2.p().a.
 */
package app.resume.ui

import app.resume.ValueState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeDescriptionStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (ValueState) -> Unit {
    override fun invoke(state: ValueState) {
        // A ValueState subtype outside these three leaves the view as it was.
        if (state is ValueState.Idle) {
            activity.binding.description.text = null
        } else if (state is ValueState.ShowCurrentValue) {
            activity.binding.description.text = state.value
        } else if (state is ValueState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
