// Stands in for Firebase Authentication's FirebaseUser.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    override val uid: String,
    override val email: String?,
    displayName: String?,
    override val photoUrl: Uri?,
    override val providerId: String,
) : UserInfo {

    internal var password: String? = null
    internal var googleId: String? = null

    /** The user's default info, as the decompiled sign-in listeners read it. */
    @JvmField
    val profile = UserProfile(uid, email, displayName)

    override val displayName: String? get() = profile.displayName

    val isAnonymous: Boolean get() = providerId == ANONYMOUS

    /** The same as isAnonymous; the name the decompiled callers use. */
    fun M1() = isAnonymous

    /** The same as uid; the name the decompiled callers use. */
    fun j1() = uid

    val providerData: List<UserInfo> get() = if (isAnonymous) emptyList() else listOf(this)

    fun reauthenticate(credential: AuthCredential): Task<Void> =
        auth.check(this, credential)?.let { Tasks.forException<Void>(it) } ?: Tasks.forResult(null)

    fun reauthenticateAndRetrieveData(credential: AuthCredential): Task<AuthResult> =
        auth.check(this, credential)?.let { Tasks.forException<AuthResult>(it) } ?: Tasks.forResult(AuthResult.of(this))

    fun updatePassword(password: String): Task<Void> {
        auth.checkPassword(password)?.let { return Tasks.forException(it) }
        this.password = password
        return Tasks.forResult(null)
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        profile.displayName = request.displayName
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        auth.remove(this)
        return Tasks.forResult(null)
    }

    internal companion object {
        const val ANONYMOUS = "anonymous"
    }
}
