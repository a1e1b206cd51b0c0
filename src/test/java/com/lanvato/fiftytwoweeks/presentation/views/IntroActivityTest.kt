/*
 * Drives the intro screen's three entry points under Robolectric. The login and register buttons
 * must start their own activities. The anonymous button must sign in through FirebaseAuth, store
 * the user_registered flag and open MainActivity. Each test opens the screen through openIntro,
 * which drains the main looper first, so work posted during creation has already run before any
 * click.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.os.Looper
import android.view.View
import app.prefs3.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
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
class IntroActivityTest {

    private fun openIntro(): IntroActivity {
        // setup() takes the activity through create, start and resume. The idle that follows runs
        // whatever those steps posted to the main looper.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return intro
    }

    @Test
    fun loginAndRegisterOpenTheirScreens() {
        val intro = openIntro()

        intro.findViewById<View>(R.id.introLogin).performClick()
        // nextStartedActivity removes the intent it returns. The assertion on the next click
        // therefore sees only the register intent.
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        intro.findViewById<View>(R.id.introRegister).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAnAccountTheUserIsSignedInAnonymouslyAndSeesTheGoals() {
        // Clearing any user first means currentUser afterwards can only come from the anonymous
        // sign-in that the button triggers.
        FirebaseAuth.getInstance().signOut()
        val intro = openIntro()

        intro.findViewById<View>(R.id.introAnonnymous).performClick()
        // The anonymous sign-in finishes as a task, so the looper must run before its result can
        // store the flag and start MainActivity.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        // The default is false, so this passes only if the sign-in path actually wrote true under
        // user_registered.
        assertTrue(AppPreferences(intro).prefs.getBoolean("user_registered", false))
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }
}
