/*
 * Returns a fresh GoalMapperImpl on each call, needing nothing from scope or parameters.
 */
package app.di3

import goals2.GoalMapper
import goals2.GoalMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun GoalMapperFactory(
    s: Scope,
    p: ParametersHolder,
): GoalMapper {
    return GoalMapperImpl()
}
