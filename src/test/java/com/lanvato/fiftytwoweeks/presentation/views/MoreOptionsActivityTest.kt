/*
 * Checks the more-options screen in three account states. With no user, Share must open a chooser
 * wrapping a SEND intent. An anonymous user must see the sign-in button and Share, but neither My
 * account nor Sign out. An email user who confirms sign-out must end with no current user and a
 * finishing screen. The helpers open the screen, force the options list to lay out every row, and
 * click a row by matching its text against a string resource.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreOptionsActivityTest {

    private val auth = FirebaseAuth.getInstance()

    /**
     * Idles after setup so that anything the screen posts while loading, such as the user's state,
     * has settled before the assertions.
     */
    private fun open(): MoreOptionsActivity {
        val activity = Robolectric.buildActivity(MoreOptionsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Lays the list out tall enough for every row. */
    private fun rows(activity: MoreOptionsActivity): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.optionsRecyclerView)
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // list.width comes from the activity's own layout. The height is forced to 5000 pixels so
        // the RecyclerView creates a child for each row, not just the ones that fit on the test
        // screen.
        list.measure(exactly(list.width), exactly(5000))
        list.layout(0, 0, list.width, 5000)
        // The cast assumes every row's root view is a TextView. A row built any other way throws
        // ClassCastException here.
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    private fun optionTitles(activity: MoreOptionsActivity) = rows(activity).map { it.text.toString() }

    private fun clickOption(activity: MoreOptionsActivity, title: Int) {
        // first throws NoSuchElementException if no row shows the given string, so a missing
        // option fails the test at this point.
        rows(activity).first { it.text == activity.getString(title) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shareOffersTheAppLinkThroughAChooser() {
        // With no user signed in, only Share is needed. The other options' visibility is covered
        // by the next tests.
        auth.signOut()
        val activity = open()

        clickOption(activity, R.string.finances_share)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the prefix is compared, so any text the screen appends after about_share_text is
        // not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(activity.getString(R.string.about_share_text)))
        assertEquals(activity.getString(R.string.about_share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun anAnonymousUserIsOfferedSignInButNeitherAccountNorSignOut() {
        auth.signOut()
        // The anonymous sign-in completes as a task, so the idle below must run before the screen
        // is opened.
        auth.signInAnonymously()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = open()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.optionsSignInButton).visibility)
        val titles = optionTitles(activity)
        assertTrue(titles.contains(activity.getString(R.string.finances_share)))
        assertFalse(titles.contains(activity.getString(R.string.finances_sign_out)))
        assertFalse(titles.contains(activity.getString(R.string.finances_my_account)))

        activity.findViewById<View>(R.id.optionsSignInButton).performClick()
        // No idle comes before this read, so the sign-in button must start LoginActivity during
        // the click itself.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signingOutClearsTheUserAndClosesTheScreen() {
        auth.signOut()
        // A successful createUserWithEmailAndPassword also leaves that user signed in. That is why
        // the email shows on the screen once the idle has run.
        auth.createUserWithEmailAndPassword("saver@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        val activity = open()
        assertEquals("saver@example.com", activity.findViewById<TextView>(R.id.userEmail).text.toString())

        clickOption(activity, R.string.finances_sign_out)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(auth.currentUser)
        assertTrue(activity.isFinishing)
    }
}
