package di.modules

import app.data.ControllerRepository
import app.share.ShareViewModel

/**
 * Internal factory object responsible for creating the [ShareViewModel].
 */
object ControllerViewModelFactory : Function2<zu.f_2, wu.a_2, ShareViewModel> {
    /**
     * ControllerRepository is bound in controllerModule, which has to be loaded too.
     */
    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): ShareViewModel =
        ShareViewModel(scope.a(null, ControllerRepository::class, null) as ControllerRepository)
}
