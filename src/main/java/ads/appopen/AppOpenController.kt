/*
 * Runs the floor waterfall for one app-open placement. A request starts at one tier and, when that
 * tier's id is invalid, falls to the next lower one: high, then mid, then no floor. The controller
 * finds its AdConfig in AdCacheManager.nativeAds by adUniqueName and hands loading to the config's
 * tier objects, passing a CurveFunction so that load failures reach a listener. Showing uses the
 * no-floor object, and its expiry or failure starts a new request from the high floor; runSuspend
 * is a separate path that awaits the result.
 */
package ads.appopen

import app.ads3.AdCacheManager
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd
import model.FloorLevel
import logging.AdLogger
import premium.check.PremiumChecker
import reporting.ErrorReporter

class AppOpenController(val adUniqueName: String, val context: Context) {
    companion object {
        private fun logMessage(
            h: AppOpenController,
            s: String
        ) {
            AdLogger.debug("IRAds_AppOpen", s)
        }

        /**
         * The return inside runCatching leaves requestHighFloor, so premium users get no request.
         * Any exception, including a missing config, is logged instead of thrown.
         */
        fun requestHighFloor(h: AppOpenController) {
            runCatching {
                if (PremiumChecker.hasPremium(h.context)) return
                h.requestWithFloor(FloorLevel.HIGH_FLOOR)
            }.onFailure {
                AdLogger.error("IRAds_AppOpen", it.toString())
            }
        }
    }

    /**
     * Resolved on first access and then cached. If there is no entry under adUniqueName the !!
     * throws, and an entry of another type fails the cast, so the config must be registered before
     * the first request or show.
     */
    private val lazyConfig = lazy {
        (AdCacheManager.nativeAds[adUniqueName] as AdConfig?)!!
    }

    val config: AdConfig
        get() = lazyConfig.value

    /**
     * Moves one tier down: HIGH_FLOOR requests MID_FLOOR, MID_FLOOR requests NO_FLOOR, and
     * NO_FLOOR only logs, which ends the waterfall.
     */
    fun loadNextFloor(level: FloorLevel) {
        when (level) {
            FloorLevel.HIGH_FLOOR -> {
                requestWithFloor(FloorLevel.MID_FLOOR)
            }
            FloorLevel.MID_FLOOR -> {
                requestWithFloor(FloorLevel.NO_FLOOR)
            }
            FloorLevel.NO_FLOOR -> {
                AdLogger.debug("IRAds_AppOpen", "No AppOpen ads available")
            }
        }
    }

    fun requestWithFloor(floorLevel: FloorLevel) {
        AdLogger.debug("IRAds_AppOpen", "requestInterstitialWithFloor()")
        if (PremiumChecker.hasPremium(context)) return
        val (adToLoad, adIdToLoad) = when (floorLevel) {
            FloorLevel.HIGH_FLOOR -> Pair(config.highFloorAd, config.highFloorAdId)
            FloorLevel.MID_FLOOR -> Pair(config.midFloorAd, config.midFloorAdId)
            FloorLevel.NO_FLOOR -> Pair(config.noFloorAd, config.noFloorAdId)
        }

        // With a high id that fails isValidId and a valid mid id, the else branch runs,
        // loadNextFloor(HIGH_FLOOR) calls requestWithFloor(MID_FLOOR), and the mid object loads.
        // If the chosen object already holds an ad, load returns without a request.
        if (ErrorReporter.isValidId(adIdToLoad)) {
            adToLoad.load(
                CurveFunction(this, floorLevel),
                config.exceptionType
            )
        } else {
            AdLogger.warn("IRAds_AppOpen", "${floorLevel.name} id is not valid!")
            loadNextFloor(floorLevel)
        }
    }

    fun showAppOpen(activity: Activity) {
        AdLogger.debug("IRAds_AppOpen", "showDefaultAppOpen()")
        config.noFloorAd.show(
            activity,
            object : AppOpenAdCallback {
                override fun onAppOpenExpired() {
                    logMessage(this@AppOpenController, "showDefaultAppOpen() onExpired")
                    requestHighFloor(this@AppOpenController)
                }

                override fun onAppOpenFailed() {
                    logMessage(this@AppOpenController, "showDefaultAppOpen() onFailed()")
                    this@AppOpenController.requestWithFloor(FloorLevel.HIGH_FLOOR)
                }

                override fun onAdClosed() {
                    logMessage(this@AppOpenController, "showDefaultAppOpen() onAdClosed()")
                }
            }
        )
    }

    /**
     * The splash's load: tries the high, mid and no floor in turn, each logging its loaded or
     * not-loaded event, and returns the first ad that loads. A floor with an invalid id is skipped;
     * premium users get no ad.
     */
    suspend fun runSuspend(
        highLoadedTag: String,
        highFailTag: String,
        midLoadedTag: String,
        midFailTag: String,
        noLoadedTag: String,
        noFailTag: String,
    ): AppOpenAd? {
        if (PremiumChecker.hasPremium(context)) return null
        // Each loadAd suspends until the SDK answers. A tier with an invalid id counts as null
        // without any request, and the ad that is returned is not stored in the tier's ad slot.
        val high = if (ErrorReporter.isValidId(config.highFloorAdId)) {
            config.highFloorAd.loadAd(highLoadedTag, highFailTag, config.exceptionType)
        } else null
        if (high != null) return high
        val mid = if (ErrorReporter.isValidId(config.midFloorAdId)) {
            config.midFloorAd.loadAd(midLoadedTag, midFailTag, config.exceptionType)
        } else null
        if (mid != null) return mid
        return if (ErrorReporter.isValidId(config.noFloorAdId)) {
            config.noFloorAd.loadAd(noLoadedTag, noFailTag, config.exceptionType)
        } else null
    }
}
