/*
 * Fills a Koin module with four Kind.Factory entries under the rootQualifier value. Each entry
 * pairs a view model class with one factory object from this package, and each factory builds a
 * new instance per call.
 */
package di.modules

import androidx.activity.c0_2
import app.taldarex.TaldaRexStateProvider
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import rewarded.RewardedViewModel
import app.viewmodel.AppViewModel
import app.share.ShareViewModel

/**
 * ShareViewModel and RewardedViewModel resolve bindings from controllerModule. AppViewModel and
 * TaldaRexStateProvider need none.
 */
object ViewModelModuleDefinition : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        val rootQualifier = yu.b_2.c
        val kind = Kind.Factory

        // ShareViewModel forms a chain: ControllerViewModelFactory casts a ControllerRepository,
        // and controllerModule's factory for that type casts a ThemeSource from indicationModule.
        // All three modules therefore take part.
        val shareViewModelClass = ShareViewModel::class
        c0_2.f(
            su.a_2(rootQualifier, shareViewModelClass, null, ControllerViewModelFactory, kind), module,
            com.vungle.warren.utility.e_2.m(shareViewModelClass, null, rootQualifier), false
        )

        // RewardedViewModel needs SettingsRepositorySource, which controllerModule pairs with
        // PreferencesFactory, so indicationModule is not involved.
        val rewardedViewModelClass = RewardedViewModel::class
        c0_2.f(
            su.a_2(rootQualifier, rewardedViewModelClass, null, SettingsViewModelFactory, kind), module,
            com.vungle.warren.utility.e_2.m(rewardedViewModelClass, null, rootQualifier), false
        )

        // ReminderViewModelFactory ignores the scope and parameters, so this entry has no
        // dependencies.
        val appViewModelClass = AppViewModel::class
        c0_2.f(
            su.a_2(rootQualifier, appViewModelClass, null, ReminderViewModelFactory, kind), module,
            com.vungle.warren.utility.e_2.m(appViewModelClass, null, rootQualifier), false
        )

        // The local name scaffoldStateProviderClass holds TaldaRexStateProvider::class, which is
        // paired with OnboardingViewModelFactory.
        val scaffoldStateProviderClass = TaldaRexStateProvider::class
        c0_2.f(
            su.a_2(rootQualifier, scaffoldStateProviderClass, null, OnboardingViewModelFactory, kind), module,
            com.vungle.warren.utility.e_2.m(scaffoldStateProviderClass, null, rootQualifier), false
        )
    }
}
