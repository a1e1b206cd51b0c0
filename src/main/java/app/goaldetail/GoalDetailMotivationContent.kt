/*
 * Builds three motivation entries, each pairing a drawable with a localized text, and hands them
 * to showMotivations together with a notification header icon, the theme's call-to-action fill and
 * text colors, and a continue action bound to the activity.
 */
package app.goaldetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import motivation.MotivationItem
import notifications.showMotivations
import theme.LocalAppColors

@Composable
fun GoalDetailMotivationContent(
    activity: GoalDetailActivity,
) {
    // The entries reach showMotivations in this order; stringResource and LocalAppColors.current
    // are composition reads, so this list can only be built inside a composable.
    listOf(
        MotivationItem(
            R.drawable.update_notifications_motivation_commons, stringResource(
                R.string.motivation_update_second_dialog_notifications_commons)
        ),
        MotivationItem(
            R.drawable.update_suggestions_motivation_commons, stringResource(
                R.string.motivation_suggestions_second_dialog_notifications_commons)
        ),
        MotivationItem(
            R.drawable.update_updates_motivation_commons, stringResource(
                R.string.motivation_updates_second_dialog_notifications_commons)
        )
    ).showMotivations(
        NotificationsContinueAction(activity),
        R.drawable.ic_header_notification,
        colorCtaFill = LocalAppColors.current.ctaFill,
        colorCtaWriting = LocalAppColors.current.ctaWriting,
    )
}
