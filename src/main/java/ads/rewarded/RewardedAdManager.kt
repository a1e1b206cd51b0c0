package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads3.AdCacheManager
import com.google.android.gms.ads.rewarded.RewardItem
import com.garbetec.irinterstitial.commons.IRAdsException
import app.state2.Registry
import errors.AdErrorCallback
import logging.AdLogger.debug
import logging.AdLogger.error
import model.AdMode
import model.FloorLevel
import premium.check.PremiumChecker.hasPremium
import reporting.ErrorReporter.isValidId

/**
 * Loads and shows rewarded ads from the high floor down to mid and then no floor. It drops one
 * floor when an id is invalid or a request or show fails. Premium users get no request or show
 * through the public entry points.
 */
class RewardedAdManager(
    adUniqueName: String,
    private val adType: AdMode,
    private val context: Context,
) {

    private val adRegistry = AdCacheManager
    /**
     * Close and reward events are queued in pendingActions rather than sent to the listener inside
     * the ad callback.
     */
    val callbackQueue: Registry = Registry

    // Resolves the config registered under this ad's name for the current mode.
    private val lazyAdConfig = lazy {
        // If the name is not registered, or maps to another type, the cast throws. Because this is
        // lazy, that happens on the first getAdConfig call, not at construction.
        when (adType) {
            is AdMode.CachedMode -> adRegistry.bannerAds[adUniqueName] as CachedAdConfig
            is AdMode.LiveMode -> {
                adRegistry.rewardedAds[adUniqueName] as RewardedAdConfig
            }
        }
    }

    fun getAdConfig(): AdConfig = lazyAdConfig.value

    private fun showAd(
        context: Activity,
        adLoader: AdLoader,
        adId: String?,
        floorLevel: FloorLevel,
        listener: RewardedAdListener?,
        errorCallback: AdErrorCallback<out IRAdsException>,
    ) {
        // An invalid id counts as a failure at this floor, so the next lower floor is tried
        // without calling the loader.
        if (isValidId(adId)) {
            adLoader.show(
                context,
                adType is AdMode.CachedMode,
                object : AdCallback {
                    override fun onExpired() {
                        logDebug("onExpired() in makeRewardedAdRequest")
                    }

                    override fun onAdShown() {
                    }

                    override fun onAdClosed() {
                        logDebug("onAdClosed() in makeRewardedAdRequest")
                        callbackQueue.items.add { listener?.onAdClosed() }
                    }

                    override fun onFailed() {
                        logDebug("onFailed() in makeRewardedAdRequest")
                        // A show failure drops one floor, for example HIGH_FLOOR to MID_FLOOR.
                        retryShowAd(context, floorLevel, listener)
                    }

                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        logDebug("onUserEarnedReward() in makeRewardedAdRequest")
                        callbackQueue.items.add { listener?.onUserEarnedReward(rewardItem) }
                    }
                },
                errorCallback,
            )
        } else {
            retryShowAd(context, floorLevel, listener)
        }
    }

    private fun requestAd(
        adLoader: AdLoader,
        adId: String?,
        floorLevel: FloorLevel,
        errorCallback: AdErrorCallback<out IRAdsException>,
    ) {
        // Same rule as for showing: an invalid id skips straight to the next lower floor.
        if (isValidId(adId)) {

            adLoader.request(
                FloorRetryCallback(this, floorLevel),
                errorCallback,
            )
        } else {
            retryRequestAd(floorLevel)
        }
    }

    // Falls back to the next lower floor; after the no-floor ad there is nothing left to try.
    fun retryShowAd(context: Activity, failedAd: FloorLevel, listener: RewardedAdListener?) {
        when (failedAd) {
            FloorLevel.HIGH_FLOOR -> showAdWithFloor(
                context,
                FloorLevel.MID_FLOOR,
                listener,
            )

            FloorLevel.MID_FLOOR -> showAdWithFloor(
                context,
                FloorLevel.NO_FLOOR,
                listener,
            )

            FloorLevel.NO_FLOOR -> {
                // Only cached mode tells the listener; in live mode the chain ends with a log line
                // alone.
                if (adType is AdMode.CachedMode) listener?.onNotLoaded()
                error(TAG_NAME, "No rewarded ads available")
            }
        }
    }

    fun retryRequestAd(floorLevel: FloorLevel) {
        when (floorLevel) {
            FloorLevel.HIGH_FLOOR -> requestAdWithFloor(FloorLevel.MID_FLOOR)
            FloorLevel.MID_FLOOR -> requestAdWithFloor(FloorLevel.NO_FLOOR)
            // Request chains have no listener, so running out of floors is only logged.
            FloorLevel.NO_FLOOR -> error(TAG_NAME, "No rewarded ads available")
        }
    }

    fun requestHighFloorAd() {
        // Exceptions, including a failed config cast, are logged here rather than thrown to the
        // caller.
        kotlin.runCatching {
            // The lambda is inline, so this return leaves requestHighFloorAd itself.
            if (hasPremium(context)) return
            requestAdWithFloor(FloorLevel.HIGH_FLOOR)
        }.onFailure {
            error(TAG_NAME, it.toString())
        }
    }

    /**
     * Starts at the given floor; lower floors are tried only after this one fails.
     */
    fun requestAdWithFloor(
        floorLevel: FloorLevel,
    ) {
        debug(TAG_NAME, "requestRewardedAdWithFloor()")
        when (floorLevel) {
            FloorLevel.HIGH_FLOOR -> {
                requestAd(
                    adLoader = getAdConfig().getHighFloorAd(),
                    adId = getAdConfig().getHighFloorAdId(),
                    floorLevel = floorLevel,
                    errorCallback = getAdConfig().getErrorCallback())
            }

            FloorLevel.MID_FLOOR -> {
                requestAd(
                    adLoader = getAdConfig().getMidFloorAd(),
                    adId = getAdConfig().getMidFloorAdId(),
                    floorLevel = floorLevel,
                    errorCallback = getAdConfig().getErrorCallback())
            }

            FloorLevel.NO_FLOOR -> {
                requestAd(
                    adLoader = getAdConfig().getNoFloorAd(),
                    adId = getAdConfig().getNoFloorAdId(),
                    floorLevel = floorLevel,
                    errorCallback = getAdConfig().getErrorCallback())
            }
        }
    }

    /**
     * Has no premium check, unlike showRewardedAd2.
     */
    fun showAdWithFloor(
        activity: Activity,
        floorLevel: FloorLevel,
        listener: RewardedAdListener?,
    ) {
        debug(TAG_NAME, "requestRewardedAdWithFloor()")
        when (floorLevel) {
            FloorLevel.HIGH_FLOOR -> {
                showAd(
                    context = activity,
                    adLoader = getAdConfig().getHighFloorAd(),
                    adId = getAdConfig().getHighFloorAdId(),
                    floorLevel = floorLevel,
                    listener = listener,
                    errorCallback = getAdConfig().getErrorCallback())
            }

            FloorLevel.MID_FLOOR -> {
                showAd(
                    context = activity,
                    adLoader = getAdConfig().getMidFloorAd(),
                    adId = getAdConfig().getMidFloorAdId(),
                    floorLevel = floorLevel,
                    listener = listener,
                    errorCallback = getAdConfig().getErrorCallback())
            }

            FloorLevel.NO_FLOOR -> {
                showAd(
                    context = activity,
                    adLoader = getAdConfig().getNoFloorAd(),
                    adId = getAdConfig().getNoFloorAdId(),
                    floorLevel = floorLevel,
                    listener = listener,
                    errorCallback = getAdConfig().getErrorCallback())
            }
        }
    }

    /**
     * Shows the no-floor ad without checking its id first.
     */
    fun showDefaultRewardedAd2(activity: Activity, listener: RewardedAdListener) {
        debug(TAG_NAME, "showDefaultRewardedAd()")
        getAdConfig().getNoFloorAd().show(
            activity,
            object : AdCallback {
                override fun onExpired() {
                    logDebug("showDefaultRewardedAd() onExpired()")
                    // An expired ad restarts the whole selection from the highest valid floor.
                    showRewardedAd2(activity, listener)
                }

                override fun onAdShown() {
                }

                override fun onAdClosed() {
                    logDebug("showDefaultRewardedAd() onAdClosed()")
                    callbackQueue.items.add { listener.onAdClosed() }
                }

                override fun onFailed() {
                    logDebug("showDefaultRewardedAd() onFailed()")
                    // In live mode the listener gets onNotLoaded even though the floor chain is still
                    // tried next.
                    if (adType is AdMode.LiveMode) {
                        listener.onNotLoaded()
                    }
                    // Restarts at the high floor through showAdWithFloor. That chain ends at the
                    // no floor and does not call back into this method.
                    showAdWithFloor(activity, FloorLevel.HIGH_FLOOR, listener)
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    logDebug("showDefaultRewardedAd() onUserEarnedReward()")
                    callbackQueue.items.add { listener.onUserEarnedReward(rewardItem) }
                }
            },
        )
    }

    /**
     * Picks the highest floor with a valid id. Each floor's callback then handles expiry and
     * failure.
     */
    fun showRewardedAd2(
        context: Activity,
        listener: RewardedAdListener,
    ) {
        kotlin.runCatching {
            debug(TAG_NAME, "showRewardedAd()")
            // Inline lambda, so this return exits showRewardedAd2 for premium users.
            if (hasPremium(this.context)) return

            // Order matters: high floor first, then mid, then no floor.
            when {
                isValidId(getAdConfig().getHighFloorAdId()) -> {
                    debug(TAG_NAME, "showExpensiveRewardedAd()")
                    getAdConfig().getHighFloorAd().show(
                        context,
                        ExpensiveCallback(
                            this,
                            context,
                            listener,
                        ))
                }

                isValidId(getAdConfig().getMidFloorAdId()) -> {
                    debug(TAG_NAME, "showMidRewardedAd()")
                    getAdConfig().getMidFloorAd().show(
                        context,
                        MidFloorCallback(
                            this,
                            context,
                            listener,
                        ))
                }

                isValidId(getAdConfig().getNoFloorAdId()) -> {
                    showDefaultRewardedAd2(context, listener)
                }

                else -> error(TAG_NAME, "No valid rewarded ads Ids")
            }
        }.onFailure {
            error(TAG_NAME, it.toString())
        }
    }

    /**
     * Public so the callback classes log under the same tag.
     */
    fun logDebug(message: String) {
        debug(TAG_NAME, message)
    }

    companion object {
        const val TAG_NAME = "IRAds_Rewarded"
    }
}
