package app.settings

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The holders the goal detail asks Koin for: the context, preferences and remote config of the
 * newsletter and install offers, and the withdrawal counters.
 */
object SettingsModule {
    val module =
        module {
            factory { AppDependencies(androidContext(), get(), Firebase.remoteConfig) }
            factory { ConfigPreferencesHolder(get()) }
        }
}
