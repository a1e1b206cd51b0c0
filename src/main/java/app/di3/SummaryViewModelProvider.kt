/*
 * Builds a SummaryViewModel around the WhenStartUseCase resolved in scope, the same type
 * ResumeViewModelProvider passes as whenStartInteractor.
 */
package app.di3

import app.summary.viewmodel.SummaryViewModel
import app.whenstart.WhenStartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun SummaryViewModelProvider(
    s: Scope,
    p: ParametersHolder,
): Any {
    return SummaryViewModel(
        interactor = s.get<WhenStartUseCase>(),
    )
}
