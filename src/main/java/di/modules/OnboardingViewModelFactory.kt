/*
 * Returns a new TaldaRexStateProvider on each call and ignores the scope and parameters.
 * ViewModelModuleDefinition binds TaldaRexStateProvider to it.
 */
package di.modules

import app.taldarex.TaldaRexStateProvider
import org.koin.core.parameter.ParametersHolder

/**
 * A dedicated factory for creating the [TaldaRexStateProvider].
 */
object OnboardingViewModelFactory : Function2<zu.f_2, ParametersHolder, TaldaRexStateProvider> {

    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): TaldaRexStateProvider =
        TaldaRexStateProvider()
}
