/*
 * Watches a rewarded ad request made at one floorLevel. Only a failure acts, asking the manager to
 * retry at that same level; expiry is just logged, and shown, close and reward events do nothing.
 */
package ads.rewarded

import com.google.android.gms.ads.rewarded.RewardItem
import model.FloorLevel

class FloorRetryCallback(
    private val manager: RewardedAdManager,
    private val floorLevel: FloorLevel,
) : AdCallback {

    override fun onAdShown() {

    }

    override fun onAdClosed() {

    }

    override fun onExpired() {
        manager.logDebug("onExpired() in makeRewardedAdRequest")
    }

    override fun onFailed() {
        manager.logDebug("onFailed() in makeRewardedAdRequest")
        manager.retryRequestAd(floorLevel)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {

    }
}
