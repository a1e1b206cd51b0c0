package app.di3

import app.remoteconfig.RemoteConfig
import app.summary.viewmodel.SummaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.notify.ReminderModule
import app.resume.ResumeModule
import app.settings.SettingsModule
import com.lanvato.fiftytwoweeks.presentationv2.WizardModule
import com.lanvato.fiftytwoweeks.presentation.views.main.HomeModule
import org.koin.dsl.module
import usecase.ShowTutorialOnGoalDetailUseCase
import app.prefs2.SharedPrefsHolderB

/**
 * What the screens ask Koin for besides the data layer, with the new-goal wizard's, the
 * reminder's and the home's modules and the goal detail's holders.
 */
object MainModule {
    val module =
        module {
            includes(WizardModule.module, ReminderModule.module, HomeModule.module, SettingsModule.module, ResumeModule.module)
            factory { ShowTutorialOnGoalDetailUseCase() }

            // The tutorial state the goal editor's tutorial step reads and ends.
            factory { SharedPrefsHolderB(get()) }

            single { RemoteConfig.getInstance() }

            // The start-date step of the new-goal wizard.
            viewModel { SummaryViewModelProvider(this, it) as SummaryViewModel }
        }
}
