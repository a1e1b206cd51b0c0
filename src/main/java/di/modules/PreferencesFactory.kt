package di.modules

import app.util2.NoopCallback
import org.koin.core.parameter.ParametersHolder

/**
 * A factory object that provides an instance of [NoopCallback].
 */
object PreferencesFactory : Function2<zu.f_2, ParametersHolder, NoopCallback> {
    /**
     * No dependencies. Every call returns a new instance.
     */
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): NoopCallback =
        NoopCallback()
}
