/*
 * Registers the splash's Koin factories, so every injection builds fresh objects wired from the
 * Android context and from each other.
 */
package app.splash

import app.splash2.SplashInteractor
import app.splash2.SplashInteractorImpl
import app.splash3.SplashRepository
import app.state.ConnectionStateProvider
import app.state.StateProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The splash's interactor with the repository and ad service it runs on.
 */
object SplashServiceModule {
    val module = module {
        factory<StateProvider> { ConnectionStateProvider(androidContext()) }
        factory<SplashService> { SplashServiceImpl(androidContext(), get()) }
        // The interface from the repository package is bound to the app.splash3 implementation,
        // which takes the context plus two resolved dependencies.
        factory<app.splash.repository.SplashRepository> { SplashRepository(androidContext(), get(), get()) }
        factory<SplashInteractor> { SplashInteractorImpl(get()) }
    }
}
