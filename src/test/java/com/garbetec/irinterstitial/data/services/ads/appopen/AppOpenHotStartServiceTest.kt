/*
 * Verifies that the hot-start app-open service, on a process start, shows a cached high-floor
 * app-open ad only to users who are not premium. An ActivityTracker registered for lifecycle
 * callbacks and bound in Koin as the MostRecentActivityService gives the service a foreground
 * activity. The ad is cached through AdCacheManager and loaded by AppOpenController before onStart
 * runs. Whether the ad was presented is read from its fullScreenContentCallback, which must stay
 * null while premium is saved and be set once premium is cleared.
 */
package com.garbetec.irinterstitial.data.services.ads.appopen

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import adconfig.AdStrategy
import adconfig.AdType
import ads.appopen.AppOpenController
import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads3.AdCacheManager
import app.list.ItemListStore
import com.garbetec.irinterstitial.commons.IRAdsException
import interstitial.AdsActivityInteractorImpl
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import premium.check.PremiumChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppOpenHotStartServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Running both before and after each test clears any Koin graph and the saved premium flag,
     * since both outlive a single test.
     */
    @Before
    @After
    fun reset() {
        stopKoin()
        PremiumChecker.savePremium(app, false)
    }

    /**
     * Registers an app-open entry with a three-level Extended strategy, asks its controller for
     * the high-floor load and drains the main looper so the load callback runs, then returns the
     * loaded ad; the !! fails the test if nothing loaded.
     */
    private fun loadedHighFloorAd(): com.google.android.gms.ads.appopen.AppOpenAd {
        val name = "IRAds_Default_App_Open_Ad"
        AdCacheManager.createAd(app, AdType.AppOpen, name, AdStrategy.Standard.Extended("no", "mid", "high"), IRAdsException::class)
        AppOpenController.requestHighFloor(AppOpenController(name, app))
        shadowOf(Looper.getMainLooper()).idle()
        return AdCacheManager.nativeAds.getValue(name).highFloorAd.ad!!
    }

    @Test
    fun returnToTheForegroundShowsTheHighFloorAdUnlessPremium() {
        val tracker = ActivityTracker(AdsActivityInteractorImpl(ItemListStore()))
        app.registerActivityLifecycleCallbacks(tracker)
        startKoin { modules(module { single<MostRecentActivityService> { tracker } }) }
        val service = AppOpenHotStartService(app)
        // A started activity gives the tracker a most recent activity for the ad to be shown over.
        Robolectric.buildActivity(Activity::class.java).setup()

        val ad = loadedHighFloorAd()
        PremiumChecker.savePremium(app, true)
        service.onStart(ProcessLifecycleOwner.get())
        shadowOf(Looper.getMainLooper()).idle()
        // A null callback means the show was skipped for the premium user.
        assertNull(ad.fullScreenContentCallback)

        // The ad and service are the same as above and only the premium flag differs, so a
        // callback now set shows that onStart presented the ad.
        PremiumChecker.savePremium(app, false)
        service.onStart(ProcessLifecycleOwner.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ad.fullScreenContentCallback)
    }
}
