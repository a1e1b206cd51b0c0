/*
 * Walks through LoginActivity's email sign-in. signInThroughTheForms opens more options, picks the
 * first option, fills in email and password and presses sign in, draining the main looper after
 * each click. Each sign-in test first creates an account with FirebaseAuth and signs out, so the
 * form has an account to sign in to. The right password must leave that user signed in and set
 * "user_registered" in AppPreferences; a wrong one must leave no current user. A last test checks
 * that back from more options keeps the activity open and brings back the Google choice.
 */
package com.ixtevik.libfinances.ui.setup.signin

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.prefs3.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailSignInTest {

    private val auth = FirebaseAuth.getInstance()

    private fun signInThroughTheForms(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each click is followed by a looper drain so the transition it triggers finishes before
        // the next view is looked up.
        val click = { id: Int -> login.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        // The first drain lets the activity settle its initial choices before any click.
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.registerButtonMoreOptions)
        click(R.id.firstOptionButton)
        login.findViewById<EditText>(R.id.signInEmailInput).setText(email)
        login.findViewById<EditText>(R.id.signInPasswordInput).setText(password)
        click(R.id.signInButton)
        return login
    }

    @Test
    fun emailAndPasswordSignTheUserIn() {
        auth.createUserWithEmailAndPassword("saver@example.com", "secret1")
        // Drained so the account exists before the sign-out and the form sign-in that follow.
        shadowOf(Looper.getMainLooper()).idle()
        auth.signOut()

        val login = signInThroughTheForms("saver@example.com", "secret1")

        assertEquals("saver@example.com", auth.currentUser?.email)
        assertTrue(AppPreferences(login).prefs.getBoolean("user_registered", false))
    }

    @Test
    fun aWrongPasswordKeepsTheUserOut() {
        auth.createUserWithEmailAndPassword("other@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        auth.signOut()

        signInThroughTheForms("other@example.com", "secret2")

        assertNull(auth.currentUser)
    }

    @Test
    fun backFromTheMoreOptionsReturnsToTheChoices() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.registerButtonMoreOptions).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Back goes through the dispatcher, so any registered callback handles it before the
        // activity's default of finishing.
        login.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(login.isFinishing)
        assertNotNull(login.findViewById<View>(R.id.registerButtonGoogle))
    }
}
