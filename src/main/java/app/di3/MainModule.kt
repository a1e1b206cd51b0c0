package app.di3

import app.remoteconfig.RemoteConfig
import app.summary.viewmodel.SummaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.ShowTutorialOnGoalDetailUseCase

/**
 * What the screens ask Koin for besides the data layer.
 */
object MainModule {
    val module =
        module {
            factory { ShowTutorialOnGoalDetailUseCase() }

            single { RemoteConfig.getInstance() }

            // The start-date step of the new-goal wizard.
            viewModel { SummaryViewModelProvider(this, it) as SummaryViewModel }
        }
}
