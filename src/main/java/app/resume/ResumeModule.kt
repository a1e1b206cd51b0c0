package app.resume

import app.di3.ResumeViewModelProvider
import app.goaltype.GoalTypeInteractor
import app.goaltype.GoalTypeInteractorImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.GoalNameDraft

/**
 * The new goal's summary step: its view model, over the draft's goal name and type and the stores
 * of the data and reminder modules.
 */
object ResumeModule {
    val module = module {
        factory { GoalNameDraft(get()) }
        factory<GoalTypeInteractor> { GoalTypeInteractorImpl(get()) }
        viewModel { ResumeViewModelProvider(this, it) as ResumeViewModel }
    }
}
