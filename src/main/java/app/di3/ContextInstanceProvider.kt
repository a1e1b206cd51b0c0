/*
 * Hands Koin the SQLiteOpenHelper from ContextSingleton.getInstance, passing the Android context
 * taken from the scope; the parameter holder is unused.
 */
package app.di3

import android.database.sqlite.SQLiteOpenHelper
import app.database.ContextSingleton
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ContextInstanceProvider(
    s: Scope,
    pr: ParametersHolder,
): SQLiteOpenHelper {
    return ContextSingleton.getInstance(s.androidContext())
}
