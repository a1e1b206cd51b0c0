/*
 * Returns the default FirebaseFirestore instance; both analyticsModule and dataModule register
 * this provider as a singleton.
 */
package app.di3

import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun FirestoreProvider(
    scope: Scope,
    pr: ParametersHolder,
): FirebaseFirestore {
    return FirebaseFirestore.getInstance()
}
