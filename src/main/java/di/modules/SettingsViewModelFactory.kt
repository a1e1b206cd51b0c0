/*
 * Builds a RewardedViewModel from the SettingsRepositorySource that scope.a returns.
 * controllerModule pairs that type with PreferencesFactory, which returns a new NoopCallback.
 */
package di.modules

import app.util2.SettingsRepositorySource
import org.koin.core.parameter.ParametersHolder
import rewarded.RewardedViewModel

/**
 * A factory object that provides an instance of [RewardedViewModel].
 */
object SettingsViewModelFactory : Function2<zu.f_2, ParametersHolder, RewardedViewModel> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): RewardedViewModel =
        RewardedViewModel(scope.a(null, SettingsRepositorySource::class, null) as SettingsRepositorySource)
}
