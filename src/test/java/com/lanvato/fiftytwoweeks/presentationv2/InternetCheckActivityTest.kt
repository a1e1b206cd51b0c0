/*
 * Checks the Try again path of the no-internet screen. When the shadowed connectivity reports
 * internet, the screen finishes with RESULT_OK. Without it, the screen stays and swaps its
 * animation layout back for the normal one. setOnline changes only the capabilities of the active
 * network. tryAgain taps the button where it is drawn, then lets both real time and main-looper
 * time pass, so that work finishing on other threads or after delays is seen.
 */
package com.lanvato.fiftytwoweeks.presentationv2

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.lanvato.fiftytwoweeks.presentationv2.internetcheck.InternetCheckActivity
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.tapWhereDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InternetCheckActivityTest {

    /**
     * Offline here means the active network with an empty capability set, not a missing network.
     */
    private fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Taps Try again where it is drawn, as a finger would. */
    private fun tryAgain(activity: InternetCheckActivity) {
        // Idles first so layout has run and the button has a drawn position to tap.
        shadowOf(Looper.getMainLooper()).idle()
        activity.tapWhereDrawn(activity.findViewById<View>(R.id.tryAgain))
        // 40 rounds of a 10 ms real sleep plus 500 ms of looper time give about 0.4 s of real time
        // and 20 s of simulated time. Background work and delayed main-thread steps both get to
        // finish.
        repeat(40) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun onlineAgainReturnsOk() {
        setOnline(true)
        val activity = Robolectric.buildActivity(InternetCheckActivity::class.java).setup().get()

        tryAgain(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun stillOfflineShowsTheButtonsAgain() {
        setOnline(false)
        val activity = Robolectric.buildActivity(InternetCheckActivity::class.java).setup().get()

        tryAgain(activity)

        assertFalse(activity.isFinishing)
        // The screen draws its own title and close, under no action bar of the theme.
        assertNull(activity.supportActionBar)
        // After a failed check, the normal layout returns and the animation layout is hidden
        // again.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.normalLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.animationLayout).visibility)
    }
}
