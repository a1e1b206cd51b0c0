package ads.rewarded

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * What a rewarded ad at one floor reports while it is loaded and shown.
 */
interface AdCallback {
    fun onAdShown()
    fun onAdClosed()
    fun onExpired()
    fun onFailed()
    fun onUserEarnedReward(rewardItem: RewardItem)
}
