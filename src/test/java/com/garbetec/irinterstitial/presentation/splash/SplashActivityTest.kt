/*
 * Drives SplashActivity against a scripted SplashInteractor bound in Koin beside the real
 * SplashModule, then checks which screen it opens, when it finishes and what result code it sets.
 * launchSplash builds the fake from an ad result and a post-ad destination, starts Koin, sets up
 * the activity and drains the main looper. The fake's tryToLoadAds suspends on the adLoad
 * deferred, which starts out completed; a test can swap in an open one to hold the load while the
 * activity is stopped. resetKoin runs before and after each test so every launch starts from a
 * fresh graph.
 */
package com.garbetec.irinterstitial.presentation.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import app.notification.NotificationKind
import app.splash2.AppUpdateAction
import app.splash2.SplashAdResult
import app.splash2.SplashDestination
import app.splash2.SplashInteractor
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashActivityTest {

    @Before
    @After
    fun resetKoin() {
        stopKoin()
    }

    /**
     * Kept so a test can move the activity through pause, stop, start and resume after launch.
     */
    private lateinit var splash: ActivityController<SplashActivity>

    /** The ad load answers once this completes. */
    private var adLoad = CompletableDeferred(Unit)

    private fun launchSplash(
        adResult: SplashAdResult,
        afterAd: SplashDestination = SplashDestination.FinishSplash(),
    ): SplashActivity {
        val interactor = object : SplashInteractor {
            // also runs its block before returning adResult, so the call first waits on adLoad and
            // the result arrives only once that deferred completes.
            override suspend fun tryToLoadAds() = adResult.also { adLoad.await() }
            override fun toSignedFlag(flag: Boolean) = if (flag) -1 else 0
            override suspend fun checkInAppUpdate() = AppUpdateAction.NoUpdate
            override suspend fun onAdShown() = afterAd
            override suspend fun prepare() {}
        }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(SplashModule.module, module { single<SplashInteractor> { interactor } })
        }

        // setup() drives the activity through create to resume, and the following drain lets the
        // ad-load coroutine and its effect run.
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return splash.get()
    }

    @Test
    fun pushLinkIsOpenedBeforeTheSplashCloses() {
        val link = "https://example.com/blog/post"
        val activity = launchSplash(SplashAdResult.RedirectToPushLinkAndFinishSplash(link, 0L, NotificationKind.Blog))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(link), opened.data)
        // With a zero finish delay, the redirect and the finish both happen within the launch's
        // looper drain.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deepLinkAfterTheAdClosesTheSplashOnceTheLinkIsInFront() {
        val link = Uri.parse("app://goals/1")
        // The 60_000 ms delay keeps the load result from closing the splash during the test, so
        // only the AdShownEvent path can close it.
        val activity = launchSplash(SplashAdResult.FinishSplash(60_000L), SplashDestination.RedirectToDeepLinkAndFinishSplash(link))

        // As the shown ad's callback reports it; the opened link then puts the splash behind it.
        activity.viewModel.processEvent(SplashEvent.AdShownEvent)
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing plays the part of the deep link coming to the front; the 2500 ms of looper time
        // then covers the wait before the splash closes.
        splash.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anAdLoadThatEndsWhileTheAppIsAwayClosesTheSplashOnItsReturn() {
        // An open deferred holds tryToLoadAds until the activity has been paused and stopped.
        adLoad = CompletableDeferred()
        val activity = launchSplash(SplashAdResult.FinishSplash(0L))
        splash.pause().stop()

        adLoad.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // The finish is checked only after the activity is started and resumed again.
        splash.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashWithNoAdToShowFinishesWithoutSuccess() {
        val activity = launchSplash(SplashAdResult.FinishSplash(0L))

        assertTrue(activity.isFinishing)
        // No ad was shown, so the result stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
