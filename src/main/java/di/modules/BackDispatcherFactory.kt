package di.modules

import androidx.activity.b0_2
import org.koin.core.parameter.ParametersHolder

/**
 * A factory object that provides a new instance of [b0_2].
 */
object BackDispatcherFactory : Function2<zu.f_2, ParametersHolder, b0_2> {
    /**
     * Scope and parameters are ignored, and every call creates a new instance.
     */
    override fun invoke(scope: zu.f_2, parameters: ParametersHolder): b0_2 = b0_2()
}
