// Stands in for Firebase Authentication's AuthResult implementation under its obfuscated name: what each
// sign-in of the Auth stand-in answers, its user read by the decompiled listeners through its profile.
package signin

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

class SignInResult(override val user: FirebaseUser) : AuthResult
