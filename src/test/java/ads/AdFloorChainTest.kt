/*
 * Robolectric tests of the floor chain that each ad type runs through. A request starts at the
 * high-floor id, moves down to mid-floor and then to no-floor while the higher ids get no fill,
 * and stops at the first one that fills. Each test registers a configuration under a key with
 * AdCacheManager.createAd and lists the ids that must not fill in MobileAds.noFillAdUnitIds. It
 * then triggers a load, idles the main looper so the load callbacks run, and reads which floor
 * holds an ad. Further tests cover registration, expiry on stop and premium users.
 */
package ads

import adconfig.AdStrategy
import adconfig.AdType
import ads.appopen.AppOpenController
import ads.banner.AdaptiveBannerManager
import ads.nativead.NativeAdLoader
import model.FloorLevel
import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import ads.interstitial.InterstitialManager
import ads.rewarded.RewardedAdManager
import app.ads3.AdCacheManager
import com.garbetec.irinterstitial.commons.IRAdsException
import com.google.android.gms.ads.MobileAds
import model.AdMode
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import premium.check.PremiumChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFloorChainTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ids are given lowest floor first: no-floor, mid-floor, high-floor. Every test but the
     * rewarded one uses this set.
     */
    private val floors = AdStrategy.Standard.Extended("no-floor", "mid-floor", "high-floor")

    /**
     * noFillAdUnitIds is shared static state, so it is emptied after each test to keep one test's
     * no-fill ids from starving the next.
     */
    @After
    fun clearNoFill() {
        MobileAds.noFillAdUnitIds.clear()
    }

    @Test
    fun interstitialFallsBackFromHighToMidToNoFloor() {
        AdCacheManager.createAd(app, AdType.Interstitial, "goals", floors, IRAdsException::class)
        // Both upper floors are refused, so only the no-floor loader ends up with an ad.
        MobileAds.noFillAdUnitIds += listOf("high-floor", "mid-floor")

        InterstitialManager("goals", app).requestHighFloor()
        shadowOf(Looper.getMainLooper()).idle()

        val config = AdCacheManager.fullScreenAds.getValue("goals")
        assertNull(config.highFloorLoader.ad)
        assertNull(config.midFloorLoader.ad)
        assertNotNull(config.noFloorLoader.ad)
    }

    @Test
    fun appOpenStopsAtTheFirstFloorThatFills() {
        AdCacheManager.createAd(app, AdType.AppOpen, "open", floors, IRAdsException::class)
        MobileAds.noFillAdUnitIds += "high-floor"

        AppOpenController.requestHighFloor(AppOpenController("open", app))
        shadowOf(Looper.getMainLooper()).idle()

        val config = AdCacheManager.nativeAds.getValue("open")
        assertNull(config.highFloorAd.ad)
        assertNotNull(config.midFloorAd.ad)
        // Only the high floor is refused, so the chain stops at mid-floor and never requests
        // no-floor, which is why the no-floor slot stays empty.
        assertNull(config.noFloorAd.ad)
    }

    @Test
    fun bannerShowsTheFirstFloorThatFillsInItsContainer() {
        AdCacheManager.createAd(app, AdType.Banner, "banner-chain", floors, IRAdsException::class)
        MobileAds.noFillAdUnitIds += "high-floor"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)

        AdaptiveBannerManager("banner-chain", AdaptiveBannerManager.AdSourceKind.ForegroundKind, activity)
            .showBanner(container, activity)
        shadowOf(Looper.getMainLooper()).idle()

        // Only AdView children count. The list must hold exactly the mid-floor banner, so the
        // refused high-floor banner must not remain in the container.
        val shown = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<AdView>()
        assertEquals(listOf("mid-floor"), shown.map { it.adUnitId })
    }

    @Test
    fun nativeAdFallsBackToTheMidFloorSlot() {
        AdCacheManager.createAd(app, AdType.Native, "native", floors, IRAdsException::class)
        MobileAds.noFillAdUnitIds += "high-floor"

        NativeAdLoader("native", app).loadFloorAd(FloorLevel.HIGH_FLOOR)
        shadowOf(Looper.getMainLooper()).idle()

        val config = AdCacheManager.splashAds.getValue("native")
        assertNull(config.highFloorSlot.nativeAd)
        assertNotNull(config.midFloorSlot.nativeAd)
    }

    @Test
    fun rewardedSkipsFloorsWithoutAnId() {
        // A Basic strategy carries only a no-floor id. The request still starts at the high floor
        // and must pass over the floors that have no id to load the no-floor ad.
        val noFloorOnly = AdStrategy.Standard.Basic("rewarded-no-floor")
        AdCacheManager.createAd(app, AdType.Rewarded, "reward", noFloorOnly, IRAdsException::class)

        RewardedAdManager("reward", AdMode.LiveMode, app).requestHighFloorAd()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(AdCacheManager.rewardedAds.getValue("reward").getNoFloorAd().ad)
    }

    @Test
    fun bannersAndInlineBannersAreRegisteredWhicheverCallIsUsed() {
        AdCacheManager.createAd(app, AdType.Banner, "banner", floors, IRAdsException::class)
        AdCacheManager.createAdWithOptions(
            app, AdType.Inline, "inline", floors, IRAdsException::class, ads.banner.BannerSizeSpec.DefaultSize
        )

        // Banners registered by createAd land in openAds, and inline banners registered by
        // createAdWithOptions land in appOpenAds, keyed by the given name.
        assertTrue(AdCacheManager.openAds.containsKey("banner"))
        assertTrue(AdCacheManager.appOpenAds.containsKey("inline"))
    }

    @Test
    fun stoppingDropsOnlyAdsPastTheirLifetime() {
        AdCacheManager.createAd(app, AdType.Interstitial, "aging", floors, IRAdsException::class)
        InterstitialManager("aging", app).requestHighFloor()
        shadowOf(Looper.getMainLooper()).idle()
        val loader = AdCacheManager.fullScreenAds.getValue("aging").highFloorLoader

        // A fresh ad survives stop. Only after loadTimeMillis is pushed back by one millisecond
        // more than AD_LIFETIME_MILLIS does stop drop it.
        AdCacheManager.fullScreenAds.getValue("aging").stop()
        assertNotNull(loader.ad)

        loader.loadTimeMillis -= analytics.AnalyticsParams.AD_LIFETIME_MILLIS + 1
        AdCacheManager.fullScreenAds.getValue("aging").stop()
        assertNull(loader.ad)
    }

    @Test
    fun premiumUserGetsNoAdRequests() {
        AdCacheManager.createAd(app, AdType.Interstitial, "paid", floors, IRAdsException::class)
        // The premium flag is saved, so the finally block resets it to keep later tests on the
        // non-premium path even if the request throws.
        PremiumChecker.savePremium(app, true)
        try {
            InterstitialManager("paid", app).requestHighFloor()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            PremiumChecker.savePremium(app, false)
        }

        // With premium on, neither the high-floor nor the no-floor loader gets an ad.
        val config = AdCacheManager.fullScreenAds.getValue("paid")
        assertNull(config.highFloorLoader.ad)
        assertNull(config.noFloorLoader.ad)
    }
}
