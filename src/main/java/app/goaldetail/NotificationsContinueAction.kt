/*
 * Handles the dialog's continue click: logs it, asks for the notification permission through the
 * activity's launcher, then sets the view model's tutorial flag back to false.
 */
package app.goaldetail

import analytics.Analytics
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity

class NotificationsContinueAction(
    private val activity: GoalDetailActivity,
) : () -> Unit {
    override fun invoke() {
        Analytics.getInstance().logEvent(null, "NOTIFICATIONS_DIALOG_2_CONTINUE_CLICKED")
        with(activity) {
            notificationsService.permissionRequest.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            goalDetailViewModel.showTutorialLiveData.value = false
        }
    }
}
