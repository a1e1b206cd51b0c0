/*
 * The view side of SplashViewModel. onCreate subscribes to the view model's effect flow, sets the
 * Compose content, and then sends ScreenCreatedEvent. setupObservers turns effects into actions:
 * showing interstitial or app-open ads, starting an immediate in-app update, or launching
 * coroutines that redirect to a link or close the screen. Ad callbacks and back presses send
 * events back to the view model. The redirect and finish effects all end in finishAfterDelay,
 * which sets the activity result from whether ads were shown. An update that does not return
 * RESULT_OK comes back through onActivityResult as a blocking dialog.
 */
package com.garbetec.irinterstitial.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.emoji2.text.k_2
import app.core.BaseActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.lanvato.fiftytwoweeks.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.AdLogger
import app.ui.listeners.SplashClickListener
import app.ui.listeners.SplashComposables
import app.ui.observeWithLifecycle
import app.ui.setImmersiveMode

class SplashActivity : BaseActivity() {

    /**
     * Public so the ad callbacks and the splash extension functions can send events and read
     * state. It is created on first use.
     */
    val viewModel: SplashViewModel by lazy {
        k_2.k(this, SplashViewModel::class)
    }

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AdLogger.log("IRAds_StartActivity", "On splash activity result: requestCode:$requestCode, resultCode:$resultCode")

        // 101 is the request code passed in startImmediateUpdate, so this branch handles only the
        // immediate-update result. Any code other than RESULT_OK, for example a cancelled update,
        // opens a dialog that cannot be dismissed by tapping outside it.
        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                MaterialAlertDialogBuilder(this)
                    .apply {
                        setCancelable(false)
                        setTitle(getString(R.string.necessary_update_irads))
                        setMessage(getString(R.string.necessary_update_description_irads))
                        setPositiveButton(
                            getString(R.string.update_app_irads),
                            SplashClickListener(this@SplashActivity, 0)
                        )
                        setNegativeButton(
                            getString(R.string.close_dialog_irads),
                        ) { _, _ ->
                            setResult(RESULT_CANCELED)
                            // finishAffinity closes this activity and the activities below it in
                            // the task that share its affinity, so declining the update quits the
                            // app's stack.
                            finishAffinity()
                        }
                    }.create().show()
            }
        }
    }

    /**
     * super is not called, so back does not close the splash by itself; the view model decides
     * what back means here.
     */
    override fun onBackPressed() {
        viewModel.processEvent(SplashEvent.BackPressedEvent)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()

        val events: Flow<SplashEffect> = viewModel.events

        // The effect observer is registered before ScreenCreatedEvent is sent, so it is in place
        // before the view model starts reacting to the new screen.
        setupObservers(events)

        setContent(content = { SplashComposables.splashComposable.invoke(currentComposer, 0) })
        viewModel.processEvent(SplashEvent.ScreenCreatedEvent)
    }

    private fun setupObservers(events: Flow<SplashEffect>) {
        // Ads and the update flow start straight from the collector. Redirects and finishing run
        // in their own coroutines, so their suspending delays do not hold up later effects.
        lifecycleScope.launch { events.observeWithLifecycle(this@SplashActivity, Lifecycle.State.STARTED) { mviEffect ->
            when (mviEffect) {
                is SplashEffect.ShowInterstitialEffect -> {
                    displayInterstitialAd(ad = mviEffect.ad)
                }
                is SplashEffect.ShowAppOpenEffect -> {
                    displayAppOpenAd(ad = mviEffect.ad)
                }
                is SplashEffect.StartImmediateUpdateEffect -> {
                    startImmediateUpdate(newUpdateInfo = mviEffect.appUpdateInfo)
                }
                is SplashEffect.RedirectToDeepLinkEffect -> {
                    lifecycleScope.launch { effectCollectorCoroutine(effect = mviEffect) }
                }
                is SplashEffect.RedirectToPushLinkEffect -> {
                    lifecycleScope.launch { pushLinkRedirectCoroutine(effect = mviEffect) }
                }
                is SplashEffect.FinishSplashEffect -> {
                    lifecycleScope.launch { finishSplashCoroutine(effect = mviEffect) }
                }
                is SplashEffect.IdleEffect -> {}
            }
        } }
    }

    private fun displayInterstitialAd(ad: InterstitialAd) {
        // The callback is attached before show, so it is in place when the ad reports that it was
        // displayed.
        ad.fullScreenContentCallback = InterstitialShowCallback(this)
        ad.show(this)
    }

    private fun displayAppOpenAd(ad: AppOpenAd) {
        ad.fullScreenContentCallback = AppOpenShowCallback(this)
        ad.show(this)
    }

    private fun startImmediateUpdate(newUpdateInfo: AppUpdateInfo) {
        // The request code 101 must match the check in onActivityResult, or the update result
        // would go unhandled.
        appUpdateManager.startUpdateFlowForResult(newUpdateInfo, AppUpdateType.IMMEDIATE, this, 101)
    }

    // Sets the result derived from the current state, waits for the animation, then closes the splash.
    suspend fun finishAfterDelay(animationDelay: Long) {
        // hasShowedAds is read when finishing starts and mapped to a result code. setResult runs
        // before the delay, so the result is already set even if the coroutine is cancelled before
        // finish.
        val isSuccess = viewModel.currentState().hasShowedAds
        setResult(viewModel.resultCodeMapper.map(isSuccess))
        delay(animationDelay)
        finish()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
