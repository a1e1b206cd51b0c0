/*
 * Backs the app-prefs store with a store named app over the Koin Android context, building both
 * anew on each call.
 */
package app.di3

import app.prefs4.AppPrefsStore
import app.prefs4.SharedAppPrefsStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun PreferencesReaderFactory(
    s: Scope,
    p: ParametersHolder,
): AppPrefsStore {
    return SharedAppPrefsStore(ContextNamedStore(s.androidContext(), "app"))
}
