package di.modules

import app.di.ContextDependencies
import app.support.g0_2

object DeviceInfoFactory : Function2<zu.f_2, wu.a_2, ContextDependencies> {
    /**
     * Only the Context from the scope is used. Parameters are ignored.
     */
    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): ContextDependencies = ContextDependencies(
        g0_2.b(scope)
    )
}
