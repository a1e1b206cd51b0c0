/*
 * Creates a GoalFirestoreService from the Koin Android context; dataModule registers it as a
 * singleton, so one instance is shared.
 */
package app.di3

import app.goals.firestore.GoalFirestoreService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ContextServiceProvider(
    scope: Scope,
    param: ParametersHolder,
): GoalFirestoreService {
    return GoalFirestoreService(scope.androidContext())
}
