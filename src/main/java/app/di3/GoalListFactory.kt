/*
 * Gives Koin a new GoalRepository on each call; the parameters are ignored.
 */
package app.di3

import app.goal.GoalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun GoalListFactory(
    s: Scope,
    p: ParametersHolder,
): GoalRepository {
    // Shares the one SQLiteOpenHelper single.
    return GoalRepository(s.get())
}
