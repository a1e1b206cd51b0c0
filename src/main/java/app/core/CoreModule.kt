package app.core

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import app.list.ItemListStore
import app.splash.SplashServiceModule
import app.model.ItemSource
import app.state3.ContentResolver2
import com.garbetec.irinterstitial.presentation.splash.SplashModule
import goal.GoalViewModel
import interstitial.AdsActivityInteractor
import interstitial.AdsActivityInteractorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.start.BaseStartViewModel
import start.StartContentResolver
import start.interactor.BaseStartInteractorImpl
import start.interactor.StartInteractor

/**
 * What the start itself needs: the tracker of the activity in front, the shared item list and the
 * queue of ad completions read from it, and the start screen's and the splash's view models with
 * what they decide from.
 */
object CoreModule {
    val module = module {
        includes(SplashModule.module, SplashServiceModule.module)
        single<MostRecentActivityService> { ActivityTracker(get()) }
        single<ItemSource> { ItemListStore() }
        single<AdsActivityInteractor> { AdsActivityInteractorImpl(get()) }
        viewModel { GoalViewModel(get()) }
        single<ContentResolver2> { StartContentResolver(androidContext()) }
        factory<StartInteractor> { BaseStartInteractorImpl(get()) }
        viewModel { BaseStartViewModel(get()) }
    }
}
