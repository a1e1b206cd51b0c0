/*
 * Drives interstitial ads across three price floors (high, mid and none), taken from the cached
 * config for one ad name. Loading walks down the floors: requestWithFloor skips a floor whose id
 * is invalid, and RequestListener moves on to the next floor when a load fails, stopping after the
 * no-floor level. Showing picks the highest floor with a valid id. Through the listener classes it
 * falls back to lower floors on failure and restarts from the top on expiry. Premium users get no
 * load and no ad, and when showing, their callback completes immediately.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads3.AdCacheManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.state2.Registry
import logging.AdLogger
import model.FloorLevel
import premium.check.PremiumChecker
import reporting.ErrorReporter

class InterstitialManager(adUniqueName: String, val context: Context) {

    /**
     * Resolved on the first use of loadedAd. The !! throws if no config is cached under
     * adUniqueName, and requestHighFloor and showInterstitial2 catch that.
     */
    private val lazyManager = lazy {
        AdCacheManager.fullScreenAds[adUniqueName]!!
    }

    val loadedAd: InterstitialConfig
        get() = lazyManager.value

    internal fun log(msg: String) {
        AdLogger.debug("IRAds_Interstitial", msg)
    }

    /**
     * Steps one floor down: HIGH goes to MID, MID goes to NO, and NO ends the chain with an error
     * log, so one chain calls requestWithFloor at most three times.
     */
    fun requestNextFloor(floor: FloorLevel) {
        when (floor) {
            FloorLevel.HIGH_FLOOR -> requestWithFloor(FloorLevel.MID_FLOOR)
            FloorLevel.MID_FLOOR -> requestWithFloor(FloorLevel.NO_FLOOR)
            FloorLevel.NO_FLOOR -> AdLogger.error("IRAds_Interstitial","No interstitial ads available")
        }
    }

    fun requestHighFloor() {
        try {
            // The premium check comes first, so premium users trigger no load at all. Any
            // throwable, including a missing config, is only logged.
            if (PremiumChecker.hasPremium(context)) return
            requestWithFloor(FloorLevel.HIGH_FLOOR)
        } catch (e: Throwable) {
            AdLogger.error("IRAds_Interstitial", e.toString())
        }
    }

    fun requestWithFloor(floor: FloorLevel) {
        AdLogger.debug("IRAds_Interstitial", "requestInterstitialWithFloor()")

        val (loader, adId) = when (floor) {
            FloorLevel.HIGH_FLOOR -> loadedAd.highFloorLoader to loadedAd.highFloorAdId
            FloorLevel.MID_FLOOR -> loadedAd.midFloorLoader to loadedAd.midFloorAdId
            FloorLevel.NO_FLOOR -> loadedAd.noFloorLoader to loadedAd.noFloorAdId
        }
        val ex = loadedAd.exceptionType
        // Example: with an invalid HIGH id and a valid MID id, HIGH logs a warning, then
        // requestNextFloor calls this again with MID, which loads. A failed MID load then reaches
        // NO through RequestListener.
        if (ErrorReporter.isValidId(adId)) {
            AdLogger.debug("IRAds_Interstitial", "Requesting interstitial: ${floor.name}")
            loader.loadAndNotify(RequestListener(this, floor), ex)
        } else {
            AdLogger.warning("IRAds_Interstitial","${floor.name} id is not valid!")
            requestNextFloor(floor)
        }
    }

    fun showDefaultInterstitial2(
        activity: Activity,
        callback: OnCompleteListener2?,
    ) {
        AdLogger.debug("IRAds_Interstitial", "showDefaultInterstitial()")
        loadedAd.noFloorLoader.show(
            activity,
            object : InterstitialListener {
                override fun onAdExpired() {
                    log("showDefaultInterstitial() onExpired")
                    showInterstitial2(activity, callback)
                }

                override fun onAdFailed() {
                    // This is the last fallback in the show chain: the caller is released at once,
                    // and a new load starts again at the high floor.
                    callback?.onComplete()
                    log("showDefaultInterstitial() onFailed()")
                    requestWithFloor(FloorLevel.HIGH_FLOOR)
                }

                override fun onAdShown() {
                    Registry.items.add{callback?.onComplete()}
                    log("showDefaultInterstitial() onAdShown")
                }

                override fun onAdClosed() {
                    log("showDefaultInterstitial() onAdClosed()")
                }
            },
        )

    }

    fun showInterstitial2(activity: Activity, callback: OnCompleteListener2?) {
        try {
            AdLogger.debug("IRAds_Interstitial", "showInterstitial()")
            // Premium users skip the ad, and the callback fires right away.
            if (PremiumChecker.hasPremium(context)) {
                callback?.onComplete()
                return
            }
            //order of floors
            //if the high floor id is valid, show it
            //else if the mid floor id is valid, show it
            //else if the no floor id is valid, show it
            if (ErrorReporter.isValidId(loadedAd.highFloorAdId)) {
                AdLogger.debug("IRAds_Interstitial", "showExpensiveInterstitial()")
                loadedAd.highFloorLoader.show(
                    activity,
                    ExpensiveFloorListener(this, activity, callback),
                )
            } else if (ErrorReporter.isValidId(loadedAd.midFloorAdId)) {
                AdLogger.debug("IRAds_Interstitial", "showMidFloorInterstitial()")
                loadedAd.midFloorLoader.show(
                    activity,
                    MidFloorListener(this, activity, callback),
                )
            } else if (ErrorReporter.isValidId(loadedAd.noFloorAdId)) {
                showDefaultInterstitial2(activity, callback)
            } else {
                // The callback is not called on this branch.
                AdLogger.error("IRAds_Interstitial", "No valid interstitial ads Ids")
            }
        } catch (e: Throwable) {
            AdLogger.error("IRAds_Interstitial", e.toString())
        }
    }



    /**
     * The splash's load: tries the high, mid and no floor in turn, each logging its loaded or
     * not-loaded event, and returns the first interstitial that loads. A floor with an invalid id
     * is skipped; premium users get no ad.
     */
    suspend fun runSuspend(
        highLoadedTag: String,
        highFailTag: String,
        midLoadedTag: String,
        midFailTag: String,
        noLoadedTag: String,
        noFailTag: String,
    ): InterstitialAd? {
        if (PremiumChecker.hasPremium(context)) return null
        val ex = loadedAd.exceptionType
        val high = if (ErrorReporter.isValidId(loadedAd.highFloorAdId)) {
            loadedAd.highFloorLoader.loadAd(highLoadedTag, highFailTag, ex)
        } else null
        // Lower floors load only when the floor above returns null. For example, an invalid high
        // id skips straight to the mid load, and a null mid result moves on to the no-floor load.
        if (high != null) return high
        val mid = if (ErrorReporter.isValidId(loadedAd.midFloorAdId)) {
            loadedAd.midFloorLoader.loadAd(midLoadedTag, midFailTag, ex)
        } else null
        if (mid != null) return mid
        return if (ErrorReporter.isValidId(loadedAd.noFloorAdId)) {
            loadedAd.noFloorLoader.loadAd(noLoadedTag, noFailTag, ex)
        } else null
    }
}
