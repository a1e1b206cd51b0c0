package com.garbetec.irinterstitial.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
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
import app.ui.listeners.MultiDialogClickListener
import app.ui.listeners.SplashClickListener
import app.ui.listeners.SplashComposables
import app.ui.ActivityUtils
import connection.ui.collectInLifecycle

class SplashActivity : BaseActivity() {

    val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AdLogger.log("IRAds_StartActivity", "On splash activity result: requestCode:$requestCode, resultCode:$resultCode")

        // 101 must match the request code passed in startImmediateUpdate.
        if (requestCode == 101) {
            // Any result other than RESULT_OK shows a dialog that cannot be cancelled, so the user
            // must choose update or close.
            if (resultCode != RESULT_OK) {
                MaterialAlertDialogBuilder(this)
                    .apply {
                        setCancelable(false)
                        setTitle(getString(R.string.necessary_update_irads))
                        setMessage(getString(R.string.necessary_update_description_irads))
                        setPositiveButton(
                            getString(R.string.update_app_irads),
                            SplashClickListener(this@SplashActivity)
                        )
                        setNegativeButton(
                            getString(R.string.close_dialog_irads),
                            MultiDialogClickListener(this@SplashActivity)
                        )
                    }.create().show()
            }
        }
    }

    /**
     * super is not called, so back does not close the splash here; the view model decides what
     * happens.
     */
    override fun onBackPressed() {
        viewModel.processEvent(SplashEvent.BackPressedEvent)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setImmersiveMode(this)

        val events: Flow<SplashEffect> = viewModel.events

        // Collection is registered before ScreenCreatedEvent is sent, and it only runs while the
        // activity is at least STARTED.
        setupObservers(events)

        setContent(content = SplashComposables.splashComposable)
        viewModel.processEvent(SplashEvent.ScreenCreatedEvent)
    }

    private fun setupObservers(events: Flow<SplashEffect>) {
        // The redirect and finish effects run in their own lifecycleScope coroutines, so their
        // delays do not hold up handling of later effects.
        events.collectInLifecycle(this@SplashActivity, Lifecycle.State.STARTED) { mviEffect ->
            when (mviEffect) {
                is SplashEffect.ShowInterstitial -> {
                    displayInterstitialAd(ad = mviEffect.ad)
                }
                is SplashEffect.ShowAppOpen -> {
                    displayAppOpenAd(ad = mviEffect.ad)
                }
                is SplashEffect.StartImmediateUpdate -> {
                    startImmediateUpdate(newUpdateInfo = mviEffect.appUpdateInfo)
                }
                is SplashEffect.RedirectToDeepLinkLinkAndFinishSplash -> {
                    lifecycleScope.launch { effectCollectorCoroutine(effect = mviEffect) }
                }
                is SplashEffect.RedirectToPushLinkAndFinishSplash -> {
                    lifecycleScope.launch { pushLinkRedirectCoroutine(effect = mviEffect) }
                }
                is SplashEffect.FinishSplash -> {
                    lifecycleScope.launch { finishSplashCoroutine(effect = mviEffect) }
                }
                is SplashEffect.IdleEffect -> {}
            }
        }
    }

    private fun displayInterstitialAd(ad: InterstitialAd) {
        // The callback is set before show so that the shown notification reaches the view model.
        ad.fullScreenContentCallback = InterstitialShowCallback(this)
        ad.show(this)
    }

    private fun displayAppOpenAd(ad: AppOpenAd) {
        ad.fullScreenContentCallback = AppOpenShowCallback(this)
        ad.show(this)
    }

    private fun startImmediateUpdate(newUpdateInfo: AppUpdateInfo) {
        // The result of this flow arrives in onActivityResult under request code 101.
        appUpdateManager.startUpdateFlowForResult(newUpdateInfo, AppUpdateType.IMMEDIATE, this, 101)
    }

    // Sets the result derived from the current state, waits for the animation, then closes the splash.
    suspend fun finishAfterDelay(animationDelay: Long) {
        // The state is read once, at call time; changes during the delay do not alter the result
        // already set.
        val isSuccess = viewModel.currentState.isSuccess
        setResult(viewModel.resultCodeMapper.map(isSuccess))
        delay(animationDelay)
        finish()
    }
}
