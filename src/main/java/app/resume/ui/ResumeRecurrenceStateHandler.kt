/*
 * Sets the recurrence view from a SaveOutcome. Each text is a string resource id that depends on
 * the activity's current goalRecurrenceType, so the same outcome can show different wording for
 * different recurrence types.
 */
package app.resume.ui

import app.resume.SaveOutcome
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeRecurrenceStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (SaveOutcome) -> Unit {
    override fun invoke(state: SaveOutcome) {
        // Loading selects the resource named for the constant description, while Saved selects the
        // progressive one. Error passes the exception to a0_2.p().a, and Idle does nothing.
        if (state is SaveOutcome.Loading) {
            activity.binding.recurrence.setText(
                activity.goalRecurrenceType.strResResumePrimaryDescriptionConstant
            )
        } else if (state is SaveOutcome.Saved) {
            activity.binding.recurrence.setText(
                activity.goalRecurrenceType.strResResumePrimaryDescriptionProgressive
            )
        } else if (state is SaveOutcome.Error) {
            a0_2.p().a(state.exception)
        } else if (state is SaveOutcome.Idle) {

        }
    }
}
