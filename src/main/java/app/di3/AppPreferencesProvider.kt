/*
 * Supplies the private SharedPreferences file named "app" from the Koin Android context; the
 * parameter holder is ignored, hence the suppression.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun AppPreferencesProvider(
    scope: Scope,
    params: ParametersHolder,
): SharedPreferences {
    return (scope.androidContext()).getSharedPreferences("app", Context.MODE_PRIVATE)
}
