/*
 * Registers five Koin singletons, each built on first request by handing the scope and parameters
 * to a provider function.
 */
package app.di3

import org.koin.dsl.module

val analyticsModule =
    module {
        single { DefaultServiceProvider(this, it) }
        single { FirebaseAuthProvider(this, it) }
        single { ServiceFactoryProvider(this, it) }
        single { FirestoreProvider(this, it) }
        single { UtilityProvider(this, it) }
    }
