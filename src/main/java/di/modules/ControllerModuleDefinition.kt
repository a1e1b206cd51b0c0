/*
 * Fills a Koin module with two Kind.Factory entries under the rootQualifier value.
 * ControllerRepository is paired with SwitchViewModelFactory, and SettingsRepositorySource is
 * paired with PreferencesFactory.
 */
package di.modules

import androidx.activity.c0_2
import app.data.ControllerRepository
import app.util2.SettingsRepositorySource
import org.koin.core.definition.Kind
import org.koin.core.module.Module

object ControllerModuleDefinition : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        val rootQualifier = yu.b_2.c
        val kind = Kind.Factory

        val controllerRepositoryClass = ControllerRepository::class
        // SwitchViewModelFactory casts a ThemeSource from scope.a, and ThemeSource is bound only
        // in IndicationModuleDefinition.
        c0_2.f(
            su.a_2(rootQualifier, controllerRepositoryClass, null, SwitchViewModelFactory, kind), module,
            com.vungle.warren.utility.e_2.m(controllerRepositoryClass, null, rootQualifier), false
        )

        val settingsRepositorySourceClass = SettingsRepositorySource::class
        // PreferencesFactory needs nothing from the scope.
        c0_2.f(
            su.a_2(rootQualifier, settingsRepositorySourceClass, null, PreferencesFactory, kind), module,
            com.vungle.warren.utility.e_2.m(settingsRepositorySourceClass, null, rootQualifier), false
        )
    }
}
