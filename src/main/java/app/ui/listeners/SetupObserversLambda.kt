/*
 * Turns each splash effect into an action on the splash activity. It can close the task, launch
 * coroutines that finish the splash or redirect to a link, show a loaded app-open or interstitial
 * ad with its callback, or start an in-app update flow.
 */
package app.ui.listeners

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.garbetec.irinterstitial.presentation.splash.AppOpenShowCallback
import com.garbetec.irinterstitial.presentation.splash.EffectCollectorCoroutine
import com.garbetec.irinterstitial.presentation.splash.FinishSplashCoroutine
import com.garbetec.irinterstitial.presentation.splash.InterstitialShowCallback
import com.garbetec.irinterstitial.presentation.splash.PushLinkRedirectCoroutine
import com.garbetec.irinterstitial.presentation.splash.SplashActivity
import com.garbetec.irinterstitial.presentation.splash.SplashEffect
import kotlinx.coroutines.launch
import logging.AdLogger

/**
 * FinishSplash and deep-link redirect run only once the lifecycle is at least STARTED, while
 * LeaveSplash launches at once without that wait.
 */
internal fun SplashActivity.setupObserversLambda(state: SplashEffect) {
    when (state) {
        is SplashEffect.IdleEffect -> {
            // Marks the result as cancelled before finishAffinity closes this activity and those
            // below it in the task.
            setResult(Activity.RESULT_CANCELED)
            finishAffinity()
        }
        is SplashEffect.FinishSplashEffect ->
            lifecycleScope.launchWhenStarted(EffectCollectorCoroutine(this, state, null))
        is SplashEffect.RedirectToDeepLinkEffect ->
            lifecycleScope.launchWhenStarted(PushLinkRedirectCoroutine(this, state, null))
        is SplashEffect.LeaveSplashEffect ->
            lifecycleScope.launch(block = FinishSplashCoroutine(this, state, null))
        is SplashEffect.ShowAppOpenEffect -> this.let { activity ->
            state.ad.fullScreenContentCallback =
                AppOpenShowCallback(activity)
            // The callback is assigned before show so that the ad's full-screen events reach it.
            state.ad.show(activity)
        }
        is SplashEffect.ShowInterstitialEffect -> this.let { activity ->
            state.ad.fullScreenContentCallback =
                InterstitialShowCallback(activity)
            state.ad.show(activity)
        }
        is SplashEffect.StartImmediateUpdateEffect -> {
            // Request code 101 is the value the activity result will carry back for this update
            // flow.
            appUpdateManager.value.startUpdateFlowForResult(state.appUpdateInfo, 1, this, 101)
            AdLogger.log("IRAds_StartActivity", "Initializing in app update")
        }
    }
}
