package com.lanvato.fiftytwoweeks.presentation.views.main

import app.prefs2.SharedPrefsHolderA
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvato.fiftytwoweeks.domain.notifications.usecase.NotificationsFeatureFlags
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * What the home asks Koin for: its goal list's view model, the notifications prompt's flags, the
 * remote settings and the goal-card tutorial's preferences.
 */
object HomeModule {
    val module =
        module {
            single { FirebaseRemoteConfig.getInstance() }

            factory { NotificationsFeatureFlags(androidContext()) }

            factory { SharedPrefsHolderA(get()) }

            // The requester the home declares when it opens; none without the home.
            viewModel { MainViewModel(get(), getOrNull()) }
        }
}
