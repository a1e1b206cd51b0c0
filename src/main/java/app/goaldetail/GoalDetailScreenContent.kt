/*
 * Root composable of the goal detail screen: renders the motivation content inside AppTheme,
 * passing on the typography already provided.
 */
package app.goaldetail

import androidx.compose.runtime.Composable
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import theme.AppTheme
import theme.LocalAppTypography

@Composable
fun GoalDetailScreenContent(
    activity: GoalDetailActivity,
) {
    AppTheme(typography = LocalAppTypography.current) {
        GoalDetailMotivationContent(activity)
    }
}
