package app.core

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import app.list.ItemListStore
import app.model.ItemSource
import goal.GoalViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * What the start itself needs: the tracker of the activity in front, the shared item list and the
 * start screen's view model.
 */
object CoreModule {
    val module = module {
        single<MostRecentActivityService> { ActivityTracker() }
        single<ItemSource> { ItemListStore() }
        viewModel { GoalViewModel(get()) }
    }
}
