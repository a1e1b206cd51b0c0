/*
 * Returns the framework's default SharedPreferences for the Koin Android context; dataModule binds
 * it under the DEFAULT_PREF qualifier, apart from the MAIN_PREF and app files.
 */
package app.di3

import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun DefaultPreferencesProvider(
    s: Scope,
    pr: ParametersHolder,
): SharedPreferences {
    return (PreferenceManager.getDefaultSharedPreferences(s.androidContext()))
}
