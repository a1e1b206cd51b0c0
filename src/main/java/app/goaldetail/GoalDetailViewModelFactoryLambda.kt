/*
 * Builds the view-model factory on demand from the activity's week goal service and two
 * dependencies resolved through Koin. The !! throws if weekGoalService is still null when the
 * factory is requested, so it must be set before the view model is first created.
 */
package app.goaldetail

import androidx.lifecycle.ViewModelProvider
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import org.koin.android.ext.android.get
import app.goals.firestore.GoalFirestoreService
import usecase.ShowTutorialOnGoalDetailUseCase

class GoalDetailViewModelFactoryLambda(
    private val activity: GoalDetailActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        GoalDetailViewModel.GoalDetailViewModelFactory(
            activity.weekGoalService!!,
            activity.get<GoalFirestoreService>(),
            activity.get<ShowTutorialOnGoalDetailUseCase>(),
        )
}
