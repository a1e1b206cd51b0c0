/*
 * Reacts to each view state by toggling the progress bar and, when week goals are present, storing
 * them on the activity, refilling its adapter and refreshing progress.
 */
package app.goaldetail

import android.view.View
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import databinding.ActivityGoalDetailBinding
import extensions.hide
import app.goal3.ViewState

class GoalDetailLoadingObserver(
    private val binding: ActivityGoalDetailBinding,
    private val activity: GoalDetailActivity,
) : (ViewState) -> Unit {
    override fun invoke(viewState: ViewState) {
        // Loading shows the bar. It is hidden once loading ends or when data arrives.
        if (viewState.isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.hide()
        }

        // setItems reads activity.weekGoals, so the assignment must come first; an empty list
        // skips this block and leaves the previously shown goals in place.
        if (viewState.data.isNotEmpty()) {
            activity.weekGoals = viewState.data
            binding.progressBar.hide()
            activity.goalAdapter.setItems(activity.weekGoals)
            activity.updateProgress()
        }
    }
}
