// Stands in for Firebase Authentication's FirebaseAuth: accounts held in memory for the life of the process.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Patterns
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    private val accounts = ArrayList<FirebaseUser>()
    private val stateListeners = CopyOnWriteArrayList<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    /** The tenant id (i) and the sign-in and sign-up reCAPTCHA settings (l, m) the decompiled operations are handed; none is set. */
    @JvmField
    val i: String? = null

    @JvmField
    val l: Any? = null

    @JvmField
    val m: Any? = null

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    fun signInAnonymously(): Task<AuthResult> =
        signIn(currentUser?.takeIf { it.isAnonymous } ?: FirebaseUser(this, newUid(), null, null, null, FirebaseUser.ANONYMOUS))

    /** The same as signInAnonymously(); the name the decompiled callers use. */
    fun d() = signInAnonymously()

    /** The same as signInAnonymously(); the name the decompiled callers use. */
    fun l() = signInAnonymously()

    /**
     * Firebase throws IllegalArgumentException at once for an empty email or password; here that
     * case gives a failed task with the invalid-email or weak-password error instead.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(accounts) {
        // These failures complete the task at once, while a success waits for a main-looper turn;
        // in Firebase these answers come back from the backend.
        checkEmail(email)?.let { return Tasks.forException(it) }
        checkPassword(password)?.let { return Tasks.forException(it) }
        if (account(email) != null) {
            return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
        }
        val user = FirebaseUser(this, newUid(), email, null, null, EmailAuthProvider.PROVIDER_ID)
        user.password = password
        accounts.add(user)
        signIn(user)
    }

    fun signInWithEmailAndPassword(email: String, password: String) = signInWithCredential(EmailAuthProvider.getCredential(email, password))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = synchronized(accounts) {
        when (credential) {
            is EmailAuthCredential -> {
                val user = account(credential.email) ?: return Tasks.forException(unknownUser())
                check(user, credential)?.let { return Tasks.forException(it) }
                signIn(user)
            }
            is GoogleAuthCredential -> {
                val user = accounts.firstOrNull { it.googleId == credential.googleId }
                    ?: FirebaseUser(this, newUid(), credential.email, credential.name, credential.photoUrl, GoogleAuthProvider.PROVIDER_ID)
                        .also { it.googleId = credential.googleId; accounts.add(it) }
                signIn(user)
            }
        }
    }

    fun signOut() {
        currentUser = null
        notifyStateListeners()
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        stateListeners.add(listener)
        Handler(Looper.getMainLooper()).post { listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        stateListeners.remove(listener)
    }

    internal fun check(user: FirebaseUser, credential: AuthCredential): FirebaseAuthException? = when {
        credential is EmailAuthCredential && (user.email.equals(credential.email, true) && user.password == credential.password) -> null
        credential is GoogleAuthCredential && user.googleId == credential.googleId -> null
        credential is EmailAuthCredential && user.email.equals(credential.email, true) ->
            FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        else -> FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user.")
    }

    internal fun checkPassword(password: String): FirebaseAuthException? =
        if (password.length < 6) FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]") else null

    internal fun remove(user: FirebaseUser) {
        synchronized(accounts) { accounts.remove(user) }
        if (currentUser === user) signOut()
    }

    private fun checkEmail(email: String): FirebaseAuthException? =
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) null
        else FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")

    private fun account(email: String) = accounts.firstOrNull { it.password != null && it.email.equals(email, true) }

    private fun unknownUser() = FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
        "There is no user record corresponding to this identifier. The user may have been deleted.")

    /** As on a device, the account answers after a round trip: on a later turn of the main looper. */
    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        val answer = TaskCompletionSource<AuthResult>()
        Handler(Looper.getMainLooper()).post {
            currentUser = user
            notifyStateListeners()
            answer.setResult(AuthResult.of(user))
        }
        return answer.task
    }

    private fun notifyStateListeners() {
        stateListeners.forEach { listener -> Handler(Looper.getMainLooper()).post { listener.onAuthStateChanged(this) } }
    }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").substring(0, 28)

    companion object {
        private val instance = FirebaseAuth()

        // No FirebaseApp is needed here, unlike Firebase, whose getInstance throws
        // IllegalStateException when the default app has not been initialized.
        @JvmStatic
        fun getInstance() = instance
    }
}
