// Stands in for the in-house ad display wrapper the goal screens call (imported under several
// packages: ads.sdk.core.manager, ads.mobile.sdk.display, commons.ads.core.helpers,
// lib.ads.core.display, lib.ads.kit.manager), which no registry serves. No interstitial is ever
// loaded, so showing one goes straight to what follows it; a rewarded ad is shown and rewarded.
package ads.sdk.core.manager

import android.app.Activity
import android.content.Context
import android.util.Log
import ads.sdk.core.formats.rewarded.listener.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import premium.check.PremiumChecker

class AdDisplayManager private constructor(private val activity: Activity) {

    /** With finishOnClose the screen closes as the ad would have closed it. */
    fun showInterstitial(finishOnClose: Boolean = false) {
        Log.d(TAG, "interstitial: none loaded")
        if (finishOnClose) activity.finish()
    }

    fun showAd() = showInterstitial()

    fun showRewardedAd(callback: RewardedAdCallback) {
        callback.onAdShown()
        callback.onUserEarnedReward(object : RewardItem {
            override fun getType(): String = "reward"
            override fun getAmount(): Int = 1
        })
        callback.onAdClosed()
    }

    fun onResume() {}

    fun onStop() {}

    companion object {
        private const val TAG = "AdDisplayManager"

        fun getInstance(activity: Activity) = AdDisplayManager(activity)

        fun create(activity: Activity) = AdDisplayManager(activity)

        /** Premium users skip the ads that unlock a feature. */
        fun canSkipAds(context: Context): Boolean = PremiumChecker.hasPremium(context)
    }
}
