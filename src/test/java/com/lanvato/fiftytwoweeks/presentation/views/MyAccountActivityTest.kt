/*
 * Checks password changes on the account screen. It creates and signs in an email user, then
 * submits the form twice through the fragment's binding. With a wrong current password, the fail
 * toast must show and the screen must stay open. With the right one, the success toast must show
 * and the screen must finish. A fresh sign-in with the new password proves the change was stored.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.os.Looper
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.FragmentFinancesMyAccountBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyAccountActivityTest {

    private fun change(binding: FragmentFinancesMyAccountBinding, current: String, new: String) {
        binding.textInputPassword.setText(current)
        binding.textInputNewPassword.setText(new)
        binding.textInputPasswordRepeat.setText(new)
        // Gives the looper one second of simulated time after the fields are filled. Anything the
        // screen schedules with a delay after text input therefore runs before the confirm click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.buttonConfirmChanges.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun changesThePasswordOnlyWithTheCurrentOne() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("carla@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("carla@example.com", activity.findViewById<TextView>(R.id.optionsEmail).text.toString())

        // secret9 is not the password the account was created with, so reauthentication must fail
        // before any update is attempted.
        change(activity.fragmentBinding, "secret9", "newpass1")
        assertEquals(activity.getString(R.string.reauthenticate_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        change(activity.fragmentBinding, "secret1", "newpass1")
        assertEquals(activity.getString(R.string.update_password_success), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // Signing out first makes the next sign-in a real check of the stored password, not a
        // reuse of the current session.
        auth.signOut()
        val again = auth.signInWithEmailAndPassword("carla@example.com", "newpass1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.isSuccessful)
    }
}
