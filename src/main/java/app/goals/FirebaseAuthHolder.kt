/*
 * Provides one shared FirebaseAuth instance, fetched lazily on first access.
 */
package app.goals

import com.google.firebase.auth.FirebaseAuth

object FirebaseAuthHolder {
    val firebaseAuth by lazy { FirebaseAuth.getInstance() }
}
