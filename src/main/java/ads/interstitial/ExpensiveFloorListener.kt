/*
 * Handles the callbacks for showing the high-floor interstitial. Expiry restarts the manager's
 * whole show sequence. Failure falls through to showing the mid-floor ad. A shown ad adds the
 * completion callback to Registry.items instead of calling it.
 */
package ads.interstitial

import android.app.Activity
import app.state2.Registry
import logging.AdLogger

internal class ExpensiveFloorListener(
    private val manager: InterstitialManager,
    private val activity: Activity,
    private val callback: OnCompleteListener2?
) : InterstitialListener {
    override fun onAdExpired() {
        manager.log("showExpensiveInterstitial() onExpired")
        manager.showInterstitial2(activity, callback)
    }

    override fun onAdFailed() {
        manager.log("showExpensiveInterstitial() onFailed")
        AdLogger.debug("IRAds_Interstitial", "showMidFloorInterstitial()")
        // A fresh MidFloorListener carries the same callback further down the chain.
        manager.loadedAd.midFloorLoader.show(
            activity,
            MidFloorListener(manager, activity, callback)
        )
    }

    override fun onAdShown() {
        Registry.items.add{callback?.onComplete()}
        manager.log("showExpensiveInterstitial() onAdShown")
    }

    override fun onAdClosed() {
        manager.log("showExpensiveInterstitial() onAdClosed")
    }
}
