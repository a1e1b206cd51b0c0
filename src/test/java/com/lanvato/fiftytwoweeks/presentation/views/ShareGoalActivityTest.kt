/*
 * Opens the share-goal screen with a saved total of 1378.0. It checks the text shown, and that the
 * screen starts a chooser on its own, with no click. The chooser must wrap a SEND intent carrying
 * a PNG image stream.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareGoalActivityTest {

    @Test
    fun theSavedTotalIsSharedAsAnImage() {
        val context = RuntimeEnvironment.getApplication()
        // The screen reads the total to show and share from the "value" extra.
        val intent = Intent(context, ShareGoalActivity::class.java).putExtra("value", 1378.0)
        val activity = Robolectric.buildActivity(ShareGoalActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The comma in the expected text means the total is formatted with a comma as the decimal
        // separator in this test environment.
        assertEquals("1378,0", activity.findViewById<TextView>(R.id.valueTotal).text.toString())
        // Nothing was clicked, so the chooser was started during setup or the idle that followed
        // it.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        // Only the presence of a stream Uri is checked; what the image contains is not.
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
