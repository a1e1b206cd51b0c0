/*
 * Builds an AppStorage around the Android context registered with Koin; the scope supplies the
 * context and the parameters go unused.
 */
package app.di3

import app.storage.AppStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ContextHelperProvider(
    scope: Scope,
    params: ParametersHolder,
): AppStorage {
    return AppStorage(scope.androidContext())
}
