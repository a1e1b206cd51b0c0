/*
 * Checks the splash interactor taken from the running Koin graph. With the "ads_enabled" remote
 * default off, tryToLoadAds returns a plain finish, or, when SyncState holds an enabled push, a
 * redirect to that push's link; both carry a 2500 ms delay. A second test puts a deep-link push in
 * SyncState and expects onAdShown to open that link and checkInAppUpdate to report no update.
 * tearDown stops Koin and resets SyncState.mode to the disabled push state, because that mode is
 * shared static state that would otherwise carry into later tests.
 */
package app.splash2

import android.net.Uri
import app.notification.NotificationKind
import app.splash.AdSplashMode
import app.state2.SyncState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashInteractorImplTest {

    /**
     * Resolved when the test instance is built, and GlobalContext.get() throws if no Koin
     * application is started, so one must already be running by then.
     */
    private val interactor = GlobalContext.get().get<SplashInteractor>()

    @After
    fun tearDown() {
        stopKoin()
        SyncState.mode = AdSplashMode.DisabledPushState
    }

    @Test
    fun withAdsOffTheSplashFinishesOrFollowsThePush() = runBlocking {
        interactor.prepare()
        // The flag is set after prepare() and before tryToLoadAds, so the check covers the value
        // in force at load time.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ads_enabled" to false))
        assertEquals(SplashAdResult.FinishSplash(finishDelay = 2500L), interactor.tryToLoadAds())

        // Only SyncState.mode changes between the two calls, so the second result differs from the
        // first through the push state alone.
        SyncState.mode = AdSplashMode.EnabledPushState(NotificationKind.OfferKind, "https://example.org/offer")
        assertEquals(
            SplashAdResult.RedirectToPushLinkAndFinishSplash(
                link = "https://example.org/offer",
                finishDelay = 2500L,
                notificationKind = NotificationKind.OfferKind,
            ),
            interactor.tryToLoadAds(),
        )
    }

    @Test
    fun aDeepLinkPushOpensItsLinkOnceTheAdWasShown() = runBlocking {
        SyncState.mode = AdSplashMode.EnabledPushState(NotificationKind.DeepLinkKind, "app://goals")
        assertEquals(
            SplashDestination.RedirectToDeepLinkAndFinishSplash(deepLink = Uri.parse("app://goals")),
            interactor.onAdShown(),
        )
        assertEquals(AppUpdateAction.NoUpdate, interactor.checkInAppUpdate())
    }
}
