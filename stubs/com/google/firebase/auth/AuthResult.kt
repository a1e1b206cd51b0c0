// Stands in for Firebase Authentication's AuthResult.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?

    companion object {
        internal fun of(user: FirebaseUser): AuthResult = signin.SignInResult(user)
    }
}
