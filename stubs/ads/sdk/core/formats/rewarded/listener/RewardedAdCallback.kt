// Stands in for the in-house rewarded ad callback (ads.sdk.core, also imported from lib.ads.kit),
// which no registry serves.
package ads.sdk.core.formats.rewarded.listener

import com.google.android.gms.ads.rewarded.RewardItem

interface RewardedAdCallback {
    fun onAdShown()
    fun onUserEarnedReward(item: RewardItem)
    fun onAdClosed()
    fun onAdFailed()
}
