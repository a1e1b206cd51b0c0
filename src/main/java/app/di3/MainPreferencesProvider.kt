/*
 * Opens the private SharedPreferences file "MAIN_PREF"; dataModule binds it under the same-named
 * qualifier, separate from the "app" and default files.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun MainPreferencesProvider(
    s: Scope,
    pr: ParametersHolder,
): SharedPreferences {
    return (s.androidContext()).getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE)
}
