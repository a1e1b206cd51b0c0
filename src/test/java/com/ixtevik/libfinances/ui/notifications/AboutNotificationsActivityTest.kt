/*
 * Checks that AboutNotificationsActivity's settings button opens the application details settings
 * for this package, with a data string of "package:" plus the package name, and that its close
 * button finishes the activity.
 */
package com.ixtevik.libfinances.ui.notifications

import android.view.View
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
class AboutNotificationsActivityTest {

    @Test
    fun opensThisAppsSystemSettingsAndCloses() {
        val activity = Robolectric.buildActivity(AboutNotificationsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.aboutNotificationsSettings).performClick()
        // nextStartedActivity returns the intent the click started and removes it from the
        // shadow's queue.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)

        activity.findViewById<View>(R.id.aboutNotificationsClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
