/*
 * Handles the callbacks for showing the mid-floor interstitial, the second step of the manager's
 * show chain. Expiry restarts the manager's full show sequence, failure moves on to the no-floor
 * default ad, and a shown ad adds the completion callback to Registry.items.
 */
package ads.interstitial

import android.app.Activity
import app.state2.Registry

internal class MidFloorListener(
    private val manager: InterstitialManager,
    private val activity: Activity,
    private val callback: OnCompleteListener2?
) : InterstitialListener {
    override fun onAdExpired() {
        manager.log("showMidFloorInterstitial() onExpired")
        manager.showInterstitial2(activity, callback)
    }

    override fun onAdFailed() {
        manager.log("showMidFloorInterstitial() onFailed()")
        manager.showDefaultInterstitial2(
            activity,
            callback,
        )
    }

    override fun onAdShown() {
        Registry.items.add{callback?.onComplete()}
        manager.log("showMidFloorInterstitial() onAdShown")
    }

    override fun onAdClosed() {
        manager.log("showMidFloorInterstitial() onAdClosed()")
    }

}
