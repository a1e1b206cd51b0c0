package di.modules

import app.viewmodel.AppViewModel

object ReminderViewModelFactory : Function2<zu.f_2, wu.a_2, AppViewModel> {
    /**
     * No dependencies. Every call returns a new AppViewModel.
     */
    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): AppViewModel =
        AppViewModel()
}
