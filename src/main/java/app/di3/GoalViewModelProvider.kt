/*
 * Builds a GoalViewModel from the GoalStore resolved in the scope, returning it typed only as Any.
 */
package app.di3

import app.prefs3.GoalStore
import viewmodel.GoalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun GoalViewModelProvider(
    s: Scope,
    p: ParametersHolder,
): Any {
    return GoalViewModel(
        goalStore = s.get<GoalStore>(),
    )
}
