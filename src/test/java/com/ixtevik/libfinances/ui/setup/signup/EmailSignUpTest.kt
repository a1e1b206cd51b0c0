/*
 * Runs RegisterActivity's email sign-up end to end. After signing out any current user, it opens
 * more options, takes the first option, fills in name, email and password and presses
 * signUpButtom. The new Firebase user must have that email and the name as its display name, and
 * "user_registered" must be set in AppPreferences.
 */
package com.ixtevik.libfinances.ui.setup.signup

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.prefs3.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailSignUpTest {

    @Test
    fun theEmailFormCreatesTheAccountAndSignsItIn() {
        // Signing out first means the current user after the click can only come from this
        // sign-up.
        FirebaseAuth.getInstance().signOut()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Each click drains the main looper so the next form or auth result is in place before the
        // following step.
        val click = { id: Int -> register.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()

        click(R.id.registerButtonMoreOptions)
        click(R.id.firstOptionButton)
        register.findViewById<EditText>(R.id.signUpNameInput).setText("Ana")
        register.findViewById<EditText>(R.id.signUpEmailInput).setText("new.saver@example.com")
        register.findViewById<EditText>(R.id.signUpPasswordInput).setText("secret1")
        click(R.id.signUpButtom)

        assertEquals("new.saver@example.com", FirebaseAuth.getInstance().currentUser?.email)
        assertEquals("Ana", FirebaseAuth.getInstance().currentUser?.displayName)
        assertTrue(AppPreferences(register).prefs.getBoolean("user_registered", false))
    }
}
