/*
 * Checks what AdaptiveBannerManager leaves in its container when the high floor, or every floor,
 * gets no fill: which AdView is shown and whether the view with id 1234 is hidden. showBanner
 * registers the banner configuration, builds a started activity and shows the banner in a fresh
 * FrameLayout. It then idles the main looper so the load callbacks have run before the assertions.
 */
package ads.banner

import adconfig.AdStrategy
import adconfig.AdType
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.ads3.AdCacheManager
import com.garbetec.irinterstitial.commons.IRAdsException
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerFloorChainTest {

    private val floors = AdStrategy.Standard.Extended("no-floor", "mid-floor", "high-floor")

    /**
     * noFillAdUnitIds is static, so it is cleared after each test.
     */
    @After
    fun clearNoFill() {
        MobileAds.noFillAdUnitIds.clear()
    }

    private fun showBanner(): FrameLayout {
        AdCacheManager.createAd(RuntimeEnvironment.getApplication(), AdType.Banner, "banner", floors, IRAdsException::class)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        AdaptiveBannerManager("banner", AdaptiveBannerManager.AdSourceKind.ForegroundKind, activity)
            .showBanner(container, activity)
        shadowOf(Looper.getMainLooper()).idle()
        return container
    }

    /**
     * Returns the first AdView child or null, ignoring the placeholder and any other views.
     */
    private fun FrameLayout.banner(): AdView? =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<AdView>().firstOrNull()

    @Test
    fun noFillAtTheHighFloorShowsTheMidFloorBanner() {
        MobileAds.noFillAdUnitIds += "high-floor"

        val container = showBanner()

        assertEquals("mid-floor", container.banner()?.adUnitId)
        // The placeholder is set to GONE once the mid-floor banner is in place.
        assertEquals(View.GONE, container.findViewById<View>(1234).visibility)
    }

    @Test
    fun noFillAtEveryFloorLeavesNoBannerAndHidesThePlaceholder() {
        MobileAds.noFillAdUnitIds += listOf("high-floor", "mid-floor", "no-floor")

        val container = showBanner()

        assertNull(container.banner())
        // The placeholder is hidden even when no floor fills and no banner is added.
        assertEquals(View.GONE, container.findViewById<View>(1234).visibility)
    }
}
