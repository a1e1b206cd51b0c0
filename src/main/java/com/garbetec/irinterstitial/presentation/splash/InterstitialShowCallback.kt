/*
 * Tells the splash view model that an interstitial is on screen by adding a block to Registry's
 * items that sends AdShownEvent.
 */
package com.garbetec.irinterstitial.presentation.splash

import com.google.android.gms.ads.FullScreenContentCallback
import app.state2.Registry

class InterstitialShowCallback(private val activity: SplashActivity) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        Registry.run {
            items.add {
                activity.viewModel.processEvent(SplashEvent.AdShownEvent)
            }
        }
    }
}
