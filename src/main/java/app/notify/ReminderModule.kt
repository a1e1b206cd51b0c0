/*
 * Wires the reminder feature into Koin: a permission store backed by private shared preferences, a
 * flow store, the start-date use case, a repository, a gateway, and the reminder view model. Each
 * factory binding yields a new instance per injection, and the gateway and use case each take two
 * collaborators that Koin resolves.
 */
package app.notify

import android.content.Context
import app.di3.ReminderViewModelProvider
import app.permission.PermissionRequestStore
import app.permission.SharedPreferencesPermissionStore
import app.preferences.FlowPreferencesAdapter
import app.reminder.ReminderGateway
import app.reminder.ReminderGatewayImpl
import app.reminder.viewmodel.ReminderViewModel
import app.reminderrepo.ReminderRepository
import app.reminderrepo.ReminderRepositoryImpl
import app.whenstart.WhenStartUseCase
import app.whenstart.WhenStartUseCaseImpl
import app.flow.FlowStore
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ReminderModule {

    val module = module {
        factory<PermissionRequestStore> {
            // The file name must stay the same, or values already stored under it are no longer
            // found; private mode keeps the file to this app.
            val sharedPreferences = androidContext().getSharedPreferences(
                "notifications_preferences",
                Context.MODE_PRIVATE,
            )
            SharedPreferencesPermissionStore(sharedPreferences)
        }

        factory<FlowStore> {
            FlowPreferencesAdapter(get())
        }

        // The new goal's start date and reminder steps, on the goal store and calendar of the data
        // module.
        factory<WhenStartUseCase> { WhenStartUseCaseImpl(get(), get()) }

        factory<ReminderRepository> { ReminderRepositoryImpl() }

        factory<ReminderGateway> { ReminderGatewayImpl(get(), get()) }

        // Koin passes its scope and the injection-site parameters to the provider, and the result
        // is cast to ReminderViewModel.
        viewModel { ReminderViewModelProvider(this, it) as ReminderViewModel }
    }
}
