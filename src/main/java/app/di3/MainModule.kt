package app.di3

import org.koin.dsl.module
import usecase.ShowTutorialOnGoalDetailUseCase

/**
 * What the screens ask Koin for besides the data layer.
 */
object MainModule {
    val module =
        module {
            factory { ShowTutorialOnGoalDetailUseCase() }
        }
}
