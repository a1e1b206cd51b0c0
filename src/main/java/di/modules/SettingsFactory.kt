/*
 * Returns a new NoOpComponent on each call. IndicationModuleDefinition binds DeviceInfoSource to
 * it.
 */
package di.modules

import app.di2.NoOpComponent
import org.koin.core.parameter.ParametersHolder

object SettingsFactory : Function2<zu.f_2, ParametersHolder, NoOpComponent> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): NoOpComponent =
        NoOpComponent()
}
