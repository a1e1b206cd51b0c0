package ads.rewarded

import analytics.AnalyticsParams
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.datastore.preferences.protobuf.l1_2
import com.garbetec.irinterstitial.commons.IRAdsException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import errors.AdErrorCallback
import logging.AdLogger
import premium.check.PremiumChecker

/**
 * Holds at most one loaded rewarded ad of one floor and its load time. Subclasses supply only the
 * ad unit id.
 */
abstract class AdLoader(application: Application, val adUniqueName: String) {

    val context: Context = application

    var ad: RewardedAd? = null
    var loadedAt: Long = 0L

    abstract fun getAdUnitId(): String

    /**
     * Loads an ad into this floor unless one is held; a failure is reported through onFailed.
     */
    fun request(callback: AdCallback, errorCallback: AdErrorCallback<out IRAdsException>) {
        if (ad != null) return
        if (PremiumChecker.hasPremium(context)) return
        load(callback, errorCallback) {}
    }

    /**
     * Shows the held ad. An expired ad is dropped and reported through onExpired; with no ad held
     * onFailed is called.
     */
    fun show(activity: Activity, callback: AdCallback) {
        if (PremiumChecker.hasPremium(context)) return
        val heldAd = ad
        if (heldAd == null || AnalyticsParams.isExpired(loadedAt)) {
            if (heldAd != null) {
                ad = null
                callback.onExpired()
            } else {
                callback.onFailed()
            }
            return
        }
        heldAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdLogger.debug(TAG, "onAdDismissedFullScreenContent")
                callback.onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdLogger.error(TAG, "onAdFailedToShowFullScreenContent: ${adError.code} - ${adError.message}")
                callback.onFailed()
            }

            override fun onAdShowedFullScreenContent() {
                AdLogger.debug(TAG, "onAdShowedFullScreenContent")
                ad = null
                callback.onAdShown()
            }
        }
        heldAd.show(activity) { callback.onUserEarnedReward(it) }
    }

    /**
     * Shows the held ad, or loads one and shows it as soon as it arrives. A cached ad is loaded
     * again after it was shown, so the next show finds it ready.
     */
    fun show(
        activity: Activity,
        isCached: Boolean,
        callback: AdCallback,
        errorCallback: AdErrorCallback<out IRAdsException>
    ) {
        if (PremiumChecker.hasPremium(context)) return
        val shown = if (isCached) RefillCallback(this, callback, errorCallback) else callback
        if (ad != null && !AnalyticsParams.isExpired(loadedAt)) {
            show(activity, shown)
        } else {
            ad = null
            load(callback, errorCallback) { show(activity, shown) }
        }
    }

    private fun load(
        callback: AdCallback,
        errorCallback: AdErrorCallback<out IRAdsException>,
        onLoaded: () -> Unit
    ) {
        RewardedAd.load(
            context,
            getAdUnitId(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    ad = rewardedAd
                    loadedAt = System.currentTimeMillis()
                    AdLogger.debug(TAG, "Ad loaded successfully")
                    onLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    l1_2.g(errorCallback, TAG, getAdUnitId(), loadAdError.message)
                    ad = null
                    callback.onFailed()
                }
            }
        )
    }

    private class RefillCallback(
        private val loader: AdLoader,
        private val callback: AdCallback,
        private val errorCallback: AdErrorCallback<out IRAdsException>
    ) : AdCallback by callback {
        override fun onAdShown() {
            callback.onAdShown()
            loader.request(object : AdCallback by callback { override fun onFailed() {} }, errorCallback)
        }
    }

    companion object {
        private const val TAG = "IRAds_IRRewarded"
    }
}
