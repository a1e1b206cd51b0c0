/*
 * Relays the Google Mobile Ads full-screen lifecycle of a shown interstitial to an optional
 * InterstitialListener, logging each event. When the ad starts showing, it clears the loader's
 * cached ad and calls requestHighFloor on a new InterstitialManager built from the loader's log
 * name and the activity.
 */
package ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.AdLogger

class FullScreenCallback(
    private val listener: InterstitialListener?,
    private val loader: InterstitialLoader,
    private val activity: Activity
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdLogger.info("IRAds_IRInterstitial", "onAdDismissedFullScreenContent")
        listener?.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdLogger.error("IRAds_IRInterstitial", "onAdFailedToShowFullScreenContent: ${adError.code} - ${adError.message}")

        listener?.onAdFailed()
    }

    override fun onAdImpression() {
        AdLogger.info("IRAds_IRInterstitial", "onAdImpression")
    }

    override fun onAdShowedFullScreenContent() {
        AdLogger.info("IRAds_IRInterstitial", "onAdShowedFullScreenContent")
        listener?.onAdShown()

        // Once cleared, a later InterstitialLoader.show reports onAdFailed instead of showing this
        // ad again.
        loader.ad = null

        val impressionTracker = InterstitialManager(loader.logName, activity)
        impressionTracker.requestHighFloor()
    }
}
