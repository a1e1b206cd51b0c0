/*
 * Exposes the FirebaseAnalytics instance held by Analytics.getFirebaseAnalytics to Koin as a
 * singleton; the scope and parameters go unused.
 */
package app.di3

import analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun DefaultServiceProvider(
    scope: Scope,
    pr: ParametersHolder,
): FirebaseAnalytics {
    return Analytics.getFirebaseAnalytics()
}
