/*
 * Polls the edit-goal form on the activity's handler, updating the activity's unsaved-changes flag
 * and whether the next button is enabled.
 */
package app.auth

import androidx.lifecycle.lifecycleScope
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity
import kotlinx.coroutines.launch

// Re-checks the form state and re-posts itself every 500 ms.
class EditGoalRefreshRunnable(val activity: EditGoalActivity) : Runnable {
    override fun run() {
        activity.lifecycleScope.launch {
            val hasChanges: Boolean

            // A changed name counts as a change on its own; only when the name matches is the hour
            // button text compared with the stored hourReminder.
            if (activity.binding.goalNameInputText.text.toString() == activity.goalFirebase.name) {
                hasChanges =
                    (activity.binding.hourPickerButton.text.toString() != activity.goalFirebase.hourReminder)
            } else {
                hasChanges = true
            }

            activity.hasUnsavedChanges = hasChanges

            val name = activity.binding.goalNameInputText.text
            var hasName = !name.isNullOrBlank()

            // Enabling needs the activity's week day and hour set plus a non-blank name; unsaved
            // changes are not required.
            var isEnabled = (activity.weekDay != null && activity.hourReminder != null && hasName)

            activity.binding.buttonNext.isEnabled = (isEnabled)
        }
        // Scheduled outside the launched coroutine, so the next check is queued at once rather
        // than after the check above finishes.
        activity.handler.postDelayed(this, 500)
    }
}
