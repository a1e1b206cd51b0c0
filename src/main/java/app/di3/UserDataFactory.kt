package app.di3

import app.prefs3.UserReferenceSource
import app.prefs3.UserReferenceSourceImpl
import android.content.SharedPreferences
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun UserDataFactory(
    s: Scope,
    p: ParametersHolder,
): UserReferenceSource {
    // userReference is kept in the default preferences, where the Firestore services read it.
    return UserReferenceSourceImpl(s.get<SharedPreferences>(StringQualifier("DEFAULT_PREF")))
}
