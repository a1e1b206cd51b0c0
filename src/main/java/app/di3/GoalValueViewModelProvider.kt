package app.di3

import app.goal2.GoalRepository
import app.goaltype.GoalTypeInteractor
import app.belmetor.GoalValueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun GoalValueViewModelProvider(
    s: Scope,
    p: ParametersHolder,
): Any {
    // Shares the GoalRepository definition with ResumeViewModel; changing that binding affects
    // both models.
    return GoalValueViewModel(
      valueInteractor = s.get<GoalRepository>(),
      goalTypeInteractor = s.get<GoalTypeInteractor>(),
    )
}
