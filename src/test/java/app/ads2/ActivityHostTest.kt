/*
 * Checks when ActivityHost.showGoals finishes the activity: at once when no goals interstitial is
 * loaded, and otherwise only when the callback it leaves in Registry.items is run. Each test
 * registers the goals interstitial with three floor ids. The second test also loads it and idles
 * the main looper so the ad is ready.
 */
package app.ads2

import adconfig.AdStrategy
import adconfig.AdType
import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads3.AdCacheManager
import app.state2.Registry
import com.garbetec.irinterstitial.commons.IRAdsException
import ads.interstitial.InterstitialManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityHostTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun registerGoalsInterstitial() {
        AdCacheManager.createAd(
            RuntimeEnvironment.getApplication(), AdType.Interstitial, "goals",
            AdStrategy.Standard.Extended("no-floor", "mid-floor", "high-floor"), IRAdsException::class
        )
    }

    @Test
    fun goalsScreenFinishesAtOnceWhenNoInterstitialIsLoaded() {
        registerGoalsInterstitial()

        ActivityHost(activity).showGoals()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun goalsScreenFinishesOnlyAfterTheShownInterstitialIsHandledLater() {
        registerGoalsInterstitial()
        InterstitialManager("goals", activity).requestHighFloor()
        shadowOf(Looper.getMainLooper()).idle()
        // Emptied just before showGoals, so the single item counted afterwards is the one
        // showGoals added.
        Registry.items.clear()

        ActivityHost(activity).showGoals()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertEquals(1, Registry.items.size)
        // The item is stored untyped and is run as a no-argument function. Only after that call
        // does the activity finish.
        @Suppress("UNCHECKED_CAST")
        (Registry.items.single() as () -> Unit).invoke()
        assertTrue(activity.isFinishing)
    }
}
