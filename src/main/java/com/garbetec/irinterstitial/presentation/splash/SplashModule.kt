package com.garbetec.irinterstitial.presentation.splash

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The splash's view model, built with the SplashInteractor the app binds.
 */
object SplashModule {
    val module = module {
        viewModel { SplashViewModel(get()) }
    }
}
