/*
 * Shows or removes the notification dialog container from layout to match the observed flag,
 * logging a view event each time true arrives.
 */
package app.goaldetail

import analytics.Analytics
import android.view.View
import databinding.ActivityGoalDetailBinding

class NotificationDialogObserver(private val binding: ActivityGoalDetailBinding) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        binding.notificationDialogContainer.visibility = if (show) View.VISIBLE else View.GONE

        if (show) {
            Analytics.getInstance().logEvent(null, "NOTIFICATIONS_DIALOG_2_VIEWED")
        }
    }
}
