package app.di3

import app.goal2.GoalRepository
import app.value.ValueInteractor
import app.belmetor.GoalValueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun GoalValueViewModelProvider(
    s: Scope,
    p: ParametersHolder,
): Any {
    // Shares the GoalRepository and ValueInteractor definitions with ResumeViewModel; changing
    // either binding affects both models.
    return GoalValueViewModel(
      goalRepository = s.get<GoalRepository>(),
      valueInteractor = s.get<ValueInteractor>(),
    )
}
