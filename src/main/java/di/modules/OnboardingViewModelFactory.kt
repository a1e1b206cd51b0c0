package di.modules

import app.taldarex.TaldaRexStateProvider

/**
 * A dedicated factory for creating the [TaldaRexStateProvider].
 */
object OnboardingViewModelFactory : Function2<zu.f_2, wu.a_2, TaldaRexStateProvider> {

    /**
     * No dependencies. Every call returns a new instance.
     */
    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): TaldaRexStateProvider =
        TaldaRexStateProvider()
}
