/*
 * Exposes the AppSession.getInstance() object as the Koin AppSession singleton; the parameters go
 * unused.
 */
package app.di3

import app.session.AppSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ServiceFactoryProvider(
    s: Scope,
    p: ParametersHolder,
): AppSession {
    return AppSession.getInstance()
}
