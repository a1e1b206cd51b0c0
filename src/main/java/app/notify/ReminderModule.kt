package app.notify

import android.content.Context
import app.permission.PermissionRequestStore
import app.permission.SharedPreferencesPermissionStore
import app.preferences.FlowPreferencesAdapter
import app.flow.FlowStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object ReminderModule {

    val module = module {
        // Each injection gets a new store, backed by the same preferences file.
        factory<PermissionRequestStore> {
            // Renaming this file would orphan previously saved values.
            val sharedPreferences = androidContext().getSharedPreferences(
                "notifications_preferences",
                Context.MODE_PRIVATE,
            )
            SharedPreferencesPermissionStore(sharedPreferences)
        }

        factory<FlowStore> {
            FlowPreferencesAdapter(get())
        }
    }
}
