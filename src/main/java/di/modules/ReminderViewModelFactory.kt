/*
 * Returns a new AppViewModel on each call and ignores the scope and parameters.
 * ViewModelModuleDefinition binds AppViewModel here.
 */
package di.modules

import app.viewmodel.AppViewModel
import org.koin.core.parameter.ParametersHolder

object ReminderViewModelFactory : Function2<zu.f_2, ParametersHolder, AppViewModel> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): AppViewModel =
        AppViewModel()
}
