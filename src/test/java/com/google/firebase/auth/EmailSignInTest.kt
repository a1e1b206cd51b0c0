package com.google.firebase.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailSignInTest {

    private val auth = FirebaseAuth.getInstance()

    @Test
    fun signInNeedsTheAccountsPassword() {
        val uid = auth.createUserWithEmailAndPassword("ana@example.com", "secret1").result.user!!.uid
        auth.signOut()

        val wrong = auth.signInWithEmailAndPassword("ana@example.com", "secret2")
        val unknown = auth.signInWithEmailAndPassword("bob@example.com", "secret1")
        assertTrue(wrong.exception is FirebaseAuthInvalidCredentialsException)
        assertTrue(unknown.exception is FirebaseAuthInvalidUserException)
        assertNull(auth.currentUser)

        auth.signInWithEmailAndPassword("ana@example.com", "secret1")
        assertEquals(uid, auth.currentUser!!.uid)
        val user = auth.currentUser!!
        assertTrue(user.reauthenticateAndRetrieveData(EmailAuthProvider.getCredential("ana@example.com", "secret1")).isSuccessful)
        user.updatePassword("secret3")
        assertTrue(user.reauthenticate(EmailAuthProvider.getCredential("ana@example.com", "secret1")).exception is FirebaseAuthInvalidCredentialsException)
    }
}
