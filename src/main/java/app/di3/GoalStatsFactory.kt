/*
 * Builds a new GoalDetailRepository around the one dependency the scope resolves.
 */
package app.di3

import app.goal.GoalDetailRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun GoalStatsFactory(
    s: Scope,
    p: ParametersHolder,
): GoalDetailRepository {
    return GoalDetailRepository(s.get())
}
