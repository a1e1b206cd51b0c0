package startdate

import android.content.Intent
import app.summary.viewmodel.DialogState
import com.lanvato.fiftytwoweeks.presentationv2.reminder.ReminderActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Once the start date is stored, opens the reminder step with the recurrence type under the
 * goalRecurrenceType key, which ReminderActivityV2 reads, and finishes this step.
 */
class DateObserver(
    private val activity: WhenStartActivityV2
) : (DialogState) -> Unit {

    override fun invoke(state: DialogState) {
        when (state) {
            is DialogState.DismissedDialog ->
                activity.startActivity(
                    Intent(activity, ReminderActivityV2::class.java)
                        .putExtra("goalRecurrenceType", activity.goalRecurrenceType)
                ).also { activity.finish() }

            is DialogState.Error ->
                a0_2.p().a(state.exception)
        }
    }
}
