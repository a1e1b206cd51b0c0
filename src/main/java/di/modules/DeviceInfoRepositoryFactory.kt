/*
 * Builds AppDependencies from g0_2.b(scope) and the DeviceInfoSource that scope.a returns.
 * IndicationModuleDefinition binds ThemeRepository to it, and SettingsFactory supplies the
 * DeviceInfoSource.
 */
package di.modules

import app.di.AppDependencies
import app.di2.DeviceInfoSource
import app.support.g0_2
import org.koin.core.parameter.ParametersHolder

object DeviceInfoRepositoryFactory : Function2<zu.f_2, ParametersHolder, AppDependencies> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): AppDependencies = AppDependencies(
        g0_2.b(scope),
        scope.a(null, DeviceInfoSource::class, null) as DeviceInfoSource
    )
}
