package app.di3

import app.prefs3.GoalStore
import app.prefs3.GoalStoreImpl
import android.content.SharedPreferences
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun MainPreferencesFactory(
    s: Scope,
    p: ParametersHolder,
): GoalStore {
    // The draft of the goal being created lives in MAIN_PREF.
    return GoalStoreImpl(s.get<SharedPreferences>(StringQualifier("MAIN_PREF")))
}
