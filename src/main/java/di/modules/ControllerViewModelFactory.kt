/*
 * Builds a ShareViewModel from the ControllerRepository that scope.a returns.
 * ViewModelModuleDefinition binds ShareViewModel to this factory, and controllerModule supplies
 * the repository.
 */
package di.modules

import app.data.ControllerRepository
import app.share.ShareViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Internal factory object responsible for creating the [ShareViewModel].
 */
object ControllerViewModelFactory : Function2<zu.f_2, ParametersHolder, ShareViewModel> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): ShareViewModel =
        ShareViewModel(scope.a(null, ControllerRepository::class, null) as ControllerRepository)
}
