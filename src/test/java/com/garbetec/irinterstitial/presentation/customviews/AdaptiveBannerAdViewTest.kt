/*
 * Checks that AdaptiveBannerAdView, given an activity host, places a banner AdView for the "goals"
 * placement inside its adaptiveBannerContainer. The placement is first registered in
 * AdCacheManager with a Basic strategy naming the unit "goals-banner", and the test expects that
 * unit back as the banner's ad unit id.
 */
package com.garbetec.irinterstitial.presentation.customviews

import adconfig.AdStrategy
import adconfig.AdType
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads2.ActivityHost
import app.ads3.AdCacheManager
import com.garbetec.irinterstitial.commons.IRAdsException
import com.google.android.gms.ads.AdView
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdaptiveBannerAdViewTest {

    @Test
    fun goalsBannerIsShownInTheViewsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdCacheManager.createAd(activity.application, AdType.Banner, "goals", AdStrategy.Standard.Basic("goals-banner"), IRAdsException::class)
        val view = AdaptiveBannerAdView(activity, null)

        view.loadBanner(ActivityHost(activity))
        // Draining the main looper lets the posted load and view insertion finish before the
        // container is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val container = view.findViewById<FrameLayout>(R.id.adaptiveBannerContainer)
        // single() fails the test if the container holds no AdView or more than one.
        val banner = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<AdView>().single()
        assertEquals("goals-banner", banner.adUnitId)
    }
}
