/*
 * Handles events from the ad shown on the manager's expensive path. Close and reward events go
 * into the manager's callbackQueue for the listener. Expiry starts the show again through
 * showRewardedAd2. Failure steps down to the mid floor ad.
 */
package ads.rewarded

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import logging.AdLogger.debug

class ExpensiveCallback(
    private val manager: RewardedAdManager,
    private val activity: Activity,
    private val listener: RewardedAdListener,
) : AdCallback {
    override fun onAdShown() {

    }

    override fun onAdClosed() {
        manager.logDebug("showExpensiveRewardedAd() onAdClosed()")
        // The listener call is added to callbackQueue rather than made here, so it is deferred to
        // whoever runs that queue.
        manager.callbackQueue.items.add { listener.onAdClosed() }
    }

    override fun onExpired() {
        manager.logDebug("showExpensiveRewardedAd() onExpired()")
        manager.showRewardedAd2(activity, listener)
    }

    override fun onFailed() {
        manager.logDebug("showExpensiveRewardedAd() onFailed()")
        debug(RewardedAdManager.TAG_NAME, "showMidRewardedAd()")
        // Failure falls one step down: the mid floor ad is shown with a MidFloorCallback, and that
        // callback's own failure goes on to showDefaultRewardedAd2.
        manager.getAdConfig().getMidFloorAd()
            .show(
                activity,
                MidFloorCallback(
                    manager,
                    activity,
                    listener,
                ))
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        manager.logDebug("showExpensiveRewardedAd() onUserEarnedReward()")
        manager.callbackQueue.items.add { listener.onUserEarnedReward(rewardItem) }
    }
}
