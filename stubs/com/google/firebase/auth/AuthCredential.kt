// Stands in for Firebase Authentication's AuthCredential and the email and Google credentials.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import org.json.JSONObject

sealed class AuthCredential(val provider: String)

class EmailAuthCredential internal constructor(val email: String, internal val password: String) :
    AuthCredential(EmailAuthProvider.PROVIDER_ID)

/** The account fields come from the Google ID token's claims (sub, email, name, picture). */
open class GoogleAuthCredential(val idToken: String?, val accessToken: String?) : AuthCredential(GoogleAuthProvider.PROVIDER_ID) {

    /**
     * Here the claims are read straight from the token's payload segment; Firebase instead sends
     * the token to its Auth backend, which verifies it and returns the account.
     */
    private val claims: JSONObject? = idToken?.split('.')?.takeIf { it.size == 3 }?.let {
        runCatching { JSONObject(String(Base64.decode(it[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))) }.getOrNull()
    }

    internal val googleId: String? get() = claims?.optString("sub")?.takeIf { it.isNotEmpty() } ?: idToken ?: accessToken
    internal val email: String? get() = claims?.optString("email")?.takeIf { it.isNotEmpty() }
    internal val name: String? get() = claims?.optString("name")?.takeIf { it.isNotEmpty() }
    internal val photoUrl: Uri? get() = claims?.optString("picture")?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
}

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
}
