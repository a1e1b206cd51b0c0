/*
 * Exercises SignUpActivity's email sign-up. A form without an email must be rejected with a toast.
 * A complete form must create a Firebase account, store its uid under "uuid" in the default shared
 * preferences and finish the screen. It must also write a user record whose name and uuid match
 * and whose password is null, which the test reads back from BackupRepository's database. A second
 * test, run under MainApp, expects the Google button to start the Google sign-in hub activity.
 */
package com.garbetec.irloginbackup.views

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.EditText
import app.cache.User
import app.userbackup.BackupRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpActivityTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theEmailSignUpCreatesTheAccountAndBacksUpItsUser() {
        val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Firebase is initialized only when no app exists yet, because initializing the default
        // app twice throws.
        if (FirebaseApp.getApps(screen).isEmpty()) FirebaseApp.initializeApp(screen)
        FirebaseAuth.getInstance().signOut()
        // The screen shows a dialog at setup, and it is dismissed before the form is used.
        ShadowDialog.getLatestDialog().dismiss()
        screen.findViewById<EditText>(R.id.editName).setText("Ana")
        screen.findViewById<EditText>(R.id.editPassword).setText("secret1")
        // The email field is still empty here, so the click must only raise the
        // fill_required_fields toast.
        screen.signUpButton.performClick()
        assertEquals(screen.getString(R.string.fill_required_fields), ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.editEmail).setText("backed.up@example.com")
        screen.signUpButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val account = FirebaseAuth.getInstance().currentUser!!
        assertEquals("backed.up@example.com", account.email)
        assertEquals(account.uid, PreferenceManager.getDefaultSharedPreferences(screen).getString("uuid", null))
        assertTrue(screen.isFinishing)
        val saved = BackupRepository.instance.database.a().d("users").d(account.uid)
        // Set from inside the callback object below, so it is nullable and is read only after the
        // main looper has been drained.
        var user: User? = null
        saved.a(ud.w0_2(saved.a, pd.l_2(saved, object : pd.q_2 {
            override fun a(error: pd.c_2) {}

            override fun b(snapshot: pd.b_2) {
                user = yd.a_2.b(snapshot.a.c.getValue(), User::class.java)
            }
        }), zd.k_2(saved.b, saved.c)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ana", user!!.name)
        assertEquals(account.uid, user!!.uuid)
        // The backed-up record must not contain the password.
        assertEquals(null, user!!.password)
    }

    /**
     * This test alone runs with MainApp as its application.
     */
    @Test
    @Config(application = com.lanvato.fiftytwoweeks.MainApp::class)
    fun googleSignUpAsksForTheAppsWebClient() {
        val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().dismiss()

        screen.findViewById<android.view.View>(R.id.signInGoogle).performClick()

        val google = shadowOf(screen).nextStartedActivity
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.component?.className)
    }
}
