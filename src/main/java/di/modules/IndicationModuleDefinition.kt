/*
 * Fills a Koin module with seven Kind.Factory entries under the rootQualifier value, each pairing
 * a bound class with one factory object. Two entries lean on other entries here:
 * PreferencesHolder's factory casts a SessionHandler from scope.a, and ThemeRepository's factory
 * casts a DeviceInfoSource. The ThemeSource bound here is also what controllerModule's
 * ControllerRepository factory asks for, so that module depends on this one.
 */
package di.modules

import androidx.activity.c0_2
import app.session.SessionHandler
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import preferences.ThemeStore
import app.di2.DeviceInfoSource
import app.di2.SettingsRepository
import app.prefs.PreferencesHolder
import app.theme.ThemeRepository
import app.theme.ThemeSource

object IndicationModuleDefinition : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        val rootQualifier = yu.b_2.c
        val kind = Kind.Factory

        // SessionHandler is paired with IndicationPrefsFactory, which returns a
        // ControllerPreferencesHolder built with no arguments.
        val sessionHandlerClass = SessionHandler::class
        c0_2.f(
            su.a_2(rootQualifier, sessionHandlerClass, null, IndicationPrefsFactory, kind), module,
            com.vungle.warren.utility.e_2.m(sessionHandlerClass, null, rootQualifier), false
        )

        // ControllerFactory casts whatever scope.a returns for SessionHandler, so this entry
        // relies on the SessionHandler entry above.
        val preferencesHolderClass = PreferencesHolder::class
        c0_2.f(
            su.a_2(rootQualifier, preferencesHolderClass, null, ControllerFactory, kind), module,
            com.vungle.warren.utility.e_2.m(preferencesHolderClass, null, rootQualifier), false
        )

        // SettingsFactory returns a new NoOpComponent here, and DeviceInfoRepositoryFactory
        // consumes it when ThemeRepository is requested.
        val deviceInfoSourceClass = DeviceInfoSource::class
        c0_2.f(
            su.a_2(rootQualifier, deviceInfoSourceClass, null, SettingsFactory, kind), module,
            com.vungle.warren.utility.e_2.m(deviceInfoSourceClass, null, rootQualifier), false
        )

        // DeviceInfoFactory wraps g0_2.b(scope) in a ContextDependencies, and
        // SwitchViewModelFactory in controllerModule casts this binding to ThemeSource.
        val themeSourceClass = ThemeSource::class
        c0_2.f(
            su.a_2(rootQualifier, themeSourceClass, null, DeviceInfoFactory, kind), module,
            com.vungle.warren.utility.e_2.m(themeSourceClass, null, rootQualifier), false
        )

        // Each call to ThemeStoreFactory builds a new ThemePreferences with the name theme.
        val themeStoreClass = ThemeStore::class
        c0_2.f(
            su.a_2(rootQualifier, themeStoreClass, null, ThemeStoreFactory, kind), module,
            com.vungle.warren.utility.e_2.m(themeStoreClass, null, rootQualifier), false
        )

        // DeviceInfoRepositoryFactory needs both g0_2.b(scope) and the DeviceInfoSource entry
        // above.
        val themeRepositoryClass = ThemeRepository::class
        c0_2.f(
            su.a_2(rootQualifier, themeRepositoryClass, null, DeviceInfoRepositoryFactory, kind), module,
            com.vungle.warren.utility.e_2.m(themeRepositoryClass, null, rootQualifier), false
        )

        // BackDispatcherFactory ignores the scope and parameters and returns a new instance on
        // each call.
        val settingsRepositoryClass = SettingsRepository::class
        c0_2.f(
            su.a_2(rootQualifier, settingsRepositoryClass, null, BackDispatcherFactory, kind), module,
            com.vungle.warren.utility.e_2.m(settingsRepositoryClass, null, rootQualifier), false
        )
    }
}
