/*
 * Binds the process-wide FirebaseAuth.getInstance() result as a Koin singleton; neither the scope
 * nor the parameters are read.
 */
package app.di3

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun FirebaseAuthProvider(
    scope: Scope,
    pr: ParametersHolder,
): FirebaseAuth {
    return FirebaseAuth.getInstance()
}
