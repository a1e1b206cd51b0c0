/*
 * Wraps the Koin Android context in AppPreferences; dataModule binds the result as a singleton,
 * and the parameters are unused.
 */
package app.di3

import app.prefs3.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ContextWrapperProvider(
    s: Scope,
    pr: ParametersHolder,
): AppPreferences {
    return AppPreferences(s.androidContext())
}
