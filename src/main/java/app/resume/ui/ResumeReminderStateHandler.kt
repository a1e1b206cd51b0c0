/*
 * Binds ReminderState values to the reminder view. ShowReminder formats state.day into a
 * placeholder string whose resource depends on the activity's goalRecurrenceType.
 */
package app.resume.ui

import app.resume.ReminderState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeReminderStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (ReminderState) -> Unit {
    override fun invoke(state: ReminderState) {
        if (state is ReminderState.Idle) {
            activity.binding.reminder.text = null
        } else if (state is ReminderState.ShowReminder) {
            // The resource id comes from the recurrence type, so weekly and monthly goals can each
            // word the reminder day in their own way through a single getString call.
            val res = activity.goalRecurrenceType.strResPlaceholderReminderDay
            val value = activity.getString(res, state.day)
            activity.binding.reminder.text = value
        } else if (state is ReminderState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
