package ads.rewarded

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The screen's side of a rewarded ad: closed, not available, or reward earned.
 */
interface RewardedAdListener {
    fun onAdClosed()
    fun onNotLoaded()
    fun onUserEarnedReward(item: RewardItem)
}
