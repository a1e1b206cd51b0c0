/*
 * Sets the view model's tutorial flag to true; assigning LiveData.value must happen on the main
 * thread.
 */
package app.goaldetail

import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity

class ShowTutorialAction(
    private val activity: GoalDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.goalDetailViewModel.showTutorialLiveData.value = true
    }
}
