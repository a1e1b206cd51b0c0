/*
 * Handles events of the mid floor ad, which is reached when ExpensiveCallback fails. Close and
 * reward go into the manager's callbackQueue for the listener, expiry restarts through
 * showRewardedAd2, and failure drops to showDefaultRewardedAd2.
 */
package ads.rewarded

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem

class MidFloorCallback(
    private val manager: RewardedAdManager,
    private val activity: Activity,
    private val listener: RewardedAdListener,
) : AdCallback {

    override fun onAdShown() {

    }

    override fun onAdClosed() {
        manager.logDebug("showMidRewardedAd() onAdClosed()")
        manager.callbackQueue.items.add { listener.onAdClosed() }
    }

    override fun onExpired() {
        manager.logDebug("showMidRewardedAd() onExpired()")
        manager.showRewardedAd2(activity, listener)
    }

    override fun onFailed() {
        manager.logDebug("showMidRewardedAd() onFailed()")
        // This is the last step of the chain here; no further callback is attached to this call.
        manager.showDefaultRewardedAd2(activity, listener)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        manager.logDebug("showMidRewardedAd() onUserEarnedReward()")
        manager.callbackQueue.items.add { listener.onUserEarnedReward(rewardItem) }
    }
}
