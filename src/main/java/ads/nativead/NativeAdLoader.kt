/*
 * Loads a native ad for one placement through a waterfall of floors: high, then mid, then none.
 * loadFloorAd picks the slot and unit ID for a floor. loadAd skips to the next lower floor when
 * the ID is not valid. Otherwise it starts a request, unless the slot already holds an ad or the
 * user has premium. A failed request comes back to selectFloor through NativeAdListener and
 * NativeAdLoadCallback, so the chain goes on until an ad loads or the no-floor level also fails.
 */
package ads.nativead

import android.content.Context
import app.ads3.AdCacheManager
import app.coroutines.NativeAdLoadedListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import reporting.ErrorReporter
import model.FloorLevel
import logging.AdLogger
import premium.check.PremiumChecker

class NativeAdLoader(adUniqueName: String, val context: Context) {

    /**
     * Looked up on first use, so the config only has to be in AdCacheManager.splashAds by the
     * first load; a missing or non-AdConfig entry makes the cast throw.
     */
    private val lazyConfig = lazy {
        AdCacheManager.splashAds[adUniqueName] as AdConfig
    }
    val config get() = lazyConfig.value

    fun loadAd(floor: FloorLevel, slot: NativeAdSlot, loadId: String) {

        // Example: an invalid high-floor ID goes to selectFloor(HIGH_FLOOR), which moves on to the
        // mid floor without sending any request.
        if (ErrorReporter.isValidId(loadId) == false) {

            selectFloor(floor)
        } else {
            val adCallback =
                NativeAdLoadCallback(this, floor)
            val exceptionClass = config.exceptionClass
            // A slot that already has an ad is left alone; no request is made and the fallback
            // chain stops here.
            if (slot.nativeAd == null) {
                if (PremiumChecker.hasPremium(slot.context).not()) {
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val adOption =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    val adLoader =
                        AdLoader.Builder(slot.context, slot.getAdUnitId())
                            .withNativeAdOptions(adOption)
                            .forNativeAd(
                                NativeAdLoadedListener(slot, null)
                            )
                            .withAdListener(
                                NativeAdListener(
                                    exceptionClass,
                                    slot,
                                    adCallback
                                )
                            )
                            .build()
                    val adRequest = AdRequest.Builder().build()
                    adLoader.loadAd(adRequest)
                }
            }
        }
    }

    // Falls back to the next lower floor after a failure.
    fun selectFloor(floor: FloorLevel) {
        // NO_FLOOR has no lower level, so it only logs a warning and the chain ends there.
        when (floor) {
            FloorLevel.HIGH_FLOOR -> {
                loadFloorAd(FloorLevel.MID_FLOOR)
            }

            FloorLevel.MID_FLOOR -> {
                loadFloorAd(FloorLevel.NO_FLOOR)
            }

            FloorLevel.NO_FLOOR -> {
                AdLogger.logWarning(
                    "IRAds_Native",
                    "No native ads available"
                )
            }
        }
    }

    fun loadFloorAd(floor: FloorLevel) {

        // Premium users get no request at any floor; loadAd checks premium again using the slot's
        // context.
        if (PremiumChecker.hasPremium(context)) {
            return
        }

        when (floor) {

            FloorLevel.HIGH_FLOOR -> {
                loadAd(
                    floor,
                    config.highFloorSlot,
                    config.getHighFloorAdId()
                )
            }

            FloorLevel.MID_FLOOR -> {
                loadAd(
                    floor,
                    config.midFloorSlot,
                    config.getMidFloorAdId()
                )
            }

            FloorLevel.NO_FLOOR -> {
                loadAd(
                    floor,
                    config.noFloorSlot,
                    config.getNoFloorAdId()
                )
            }
        }
    }

}
