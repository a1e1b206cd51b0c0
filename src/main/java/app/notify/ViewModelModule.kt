/*
 * Koin module that creates NotificationsViewModel through Koin's view model factory, with its one
 * argument resolved by Koin.
 */
package app.notify

import notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModule {

    val module = module {
        viewModel {
            NotificationsViewModel(get())
        }
    }
}
