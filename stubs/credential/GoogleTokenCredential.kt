// Stands in for Firebase Authentication's Google credential under its obfuscated name: the ID token and
// access token of a Google sign-in.
package credential

import com.google.firebase.auth.GoogleAuthCredential

class GoogleTokenCredential(idToken: String?, accessToken: String?) : GoogleAuthCredential(idToken, accessToken)
