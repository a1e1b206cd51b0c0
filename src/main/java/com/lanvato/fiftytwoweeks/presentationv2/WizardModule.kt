package com.lanvato.fiftytwoweeks.presentationv2

import app.belmetor.GoalValueViewModel
import app.di3.GoalValueViewModelProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import reporting.ErrorReporter
import viewmodel.GoalDetailViewModel
import viewmodel.GoalViewModel
import viewmodel.ProgressionRepository

/**
 * What the goal wizard's steps ask Koin for besides the draft store of the data module: each step's
 * view model.
 */
object WizardModule {
    val module = module {
        single { ErrorReporter }
        factory { ProgressionRepository(androidContext(), get()) }
        viewModel { GoalViewModel(get()) }
        viewModel { GoalDetailViewModel(get()) }
        viewModel { GoalValueViewModelProvider(this, it) as GoalValueViewModel }
    }
}
