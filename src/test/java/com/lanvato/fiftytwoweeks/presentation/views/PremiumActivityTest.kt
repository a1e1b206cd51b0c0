/*
 * Clicks the premium buy button where no billing store is available. It expects the
 * premium_not_bought toast, an activity that stays open, and isHavePremiumFeatures still false for
 * the application.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.lanvato.fiftytwoweeks.R
import lib.billing.core.utils.isHavePremiumFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumActivityTest {

    @Test
    fun buyingWithNoStoreLeavesTheUserUnpaid() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()

        // No looper idle follows, so the toast must be shown while the click is being handled.
        activity.findViewById<Button>(R.id.premiumBuyButton).performClick()

        assertEquals(activity.getString(R.string.premium_not_bought), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Read for the application context rather than the activity, so it checks the app-wide
        // premium state.
        assertFalse(isHavePremiumFeatures(RuntimeEnvironment.getApplication()))
    }
}
