/*
 * Tests SplashViewModel directly with a FakeInteractor that returns fixed answers and records
 * whether prepare ran. effectsOf collects the view model's events on the main dispatcher, sends
 * each event with a looper drain after it, and returns the effects in the order they arrived. The
 * first test expects ScreenCreatedEvent to prepare the interactor and turn a push-link ad result
 * into one RedirectToPushLinkEffect, leaving a canceled result. The second expects AdShownEvent to
 * mark ads as shown, which gives RESULT_OK, and BackPressedEvent to yield an IdleEffect.
 */
package com.garbetec.irinterstitial.presentation.splash

import android.app.Activity
import android.net.Uri
import android.os.Looper
import app.notification.NotificationKind
import app.splash2.AppUpdateAction
import app.splash2.SplashAdResult
import app.splash2.SplashDestination
import app.splash2.SplashInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashViewModelTest {

    private class FakeInteractor(
        val adResult: SplashAdResult,
        val destination: SplashDestination,
    ) : SplashInteractor {
        /**
         * Set only by prepare, so a test can see whether ScreenCreatedEvent called it.
         */
        var prepared = false
        override suspend fun tryToLoadAds() = adResult
        override fun toSignedFlag(flag: Boolean) = if (flag) -1 else 0
        override suspend fun checkInAppUpdate() = AppUpdateAction.NoUpdate
        override suspend fun onAdShown() = destination
        override suspend fun prepare() {
            prepared = true
        }
    }

    private fun effectsOf(viewModel: SplashViewModel, vararg events: SplashEvent): List<SplashEffect> {
        val effects = mutableListOf<SplashEffect>()
        // Collection runs on the main dispatcher, which under Robolectric executes when the main
        // looper is idled.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.events.collect { effects.add(it) } }
        // This first drain starts the collector before any event is sent.
        shadowOf(Looper.getMainLooper()).idle()
        events.forEach {
            viewModel.processEvent(it)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancelling ends the otherwise endless collect, so the scope does not outlive the call.
        scope.cancel()
        return effects
    }

    @Test
    fun startWithoutUpdateMapsTheAdResultToOneEffect() {
        val interactor = FakeInteractor(
            SplashAdResult.RedirectToPushLinkAndFinishSplash("https://example.com/blog", 2500L, NotificationKind.Blog),
            SplashDestination.FinishSplash(),
        )
        val viewModel = SplashViewModel(interactor)

        val effects = effectsOf(viewModel, SplashEvent.ScreenCreatedEvent)

        assertEquals(true, interactor.prepared)
        assertEquals(
            listOf(SplashEffect.RedirectToPushLinkEffect(2500L, NotificationKind.Blog, "https://example.com/blog")),
            effects
        )
        // No AdShownEvent came, so hasShowedAds stays false and the mapper turns it into
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, viewModel.resultCodeMapper.map(viewModel.currentState().hasShowedAds))
    }

    @Test
    fun shownAdIsRecordedAndLeadsToTheDeepLink() {
        val link = Uri.parse("app://goals/1")
        val viewModel = SplashViewModel(
            FakeInteractor(SplashAdResult.FinishSplash(0L), SplashDestination.RedirectToDeepLinkAndFinishSplash(link))
        )

        val effects = effectsOf(viewModel, SplashEvent.AdShownEvent, SplashEvent.BackPressedEvent)

        // The 2500L in the deep-link effect comes from the view model, not from the fake, whose ad
        // result carries 0L.
        assertEquals(listOf(SplashEffect.RedirectToDeepLinkEffect(link, 2500L), SplashEffect.IdleEffect), effects)
        assertEquals(Activity.RESULT_OK, viewModel.resultCodeMapper.map(viewModel.currentState().hasShowedAds))
    }
}
