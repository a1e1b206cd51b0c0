/*
 * Wraps the value of g0_2.b(scope) in a new ContextDependencies. IndicationModuleDefinition binds
 * ThemeSource to it.
 */
package di.modules

import app.di.ContextDependencies
import app.support.g0_2
import org.koin.core.parameter.ParametersHolder

object DeviceInfoFactory : Function2<zu.f_2, ParametersHolder, ContextDependencies> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): ContextDependencies = ContextDependencies(
        g0_2.b(scope)
    )
}
