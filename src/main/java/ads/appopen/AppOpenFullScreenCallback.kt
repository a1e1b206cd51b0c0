/*
 * Reacts to the full-screen events of a shown app-open ad and forwards dismissal and show failures
 * to the optional listener.
 */
package ads.appopen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.AdLogger

class AppOpenFullScreenCallback(
    private val owner: BaseAppOpenAd,
    private val activity: Activity,
    private val listener: AppOpenAdCallback?
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdLogger.debug(
            "IRAds_IRAppOpen",
            "onAdDismissedFullScreenContent"
        )
        listener?.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdLogger.error("IRAds_IRAppOpen", "onAdFailedToShowFullScreenContent: " + adError.code + " - " + adError.message)
        listener?.onAppOpenFailed()
    }

    override fun onAdImpression() {
        AdLogger.debug("IRAds_IRAppOpen", "onAdImpression")
    }

    /**
     * A shown ad can't be shown again, so the owner's slot is cleared, which also lets load()
     * fetch again. A new controller for the same adUniqueName, with the activity as its context,
     * then requests from the high floor.
     */
    override fun onAdShowedFullScreenContent() {
        AdLogger.debug("IRAds_IRAppOpen", "onAdShowedFullScreenContent")
        owner.ad = null
        AppOpenController.requestHighFloor(
            AppOpenController(
                owner.adUniqueName,
                activity
            )
        )
    }
}
