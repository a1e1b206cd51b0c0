package ads.interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd
import logging.AdLogger
import premium.check.PremiumChecker
import reporting.ErrorReporter

/**
 * Coroutine for waterfall interstitial fetch
 */
class InterstitialFetchCoroutine internal constructor(
    private val manager: InterstitialManager,
    private val highFloorAdId: String,
    private val highFloorFallbackAdId: String,
    private val midFloorAdId: String,
    private val midFloorFallbackAdId: String,
    private val noFloorAdId: String,
    private val noFloorFallbackAdId: String
) {

    suspend fun fetch(): InterstitialAd? {
        return try {
            manager.log("getInterstitialWithTimeout()")
            if (PremiumChecker.hasPremium(manager.context))
                return null

            var fetchedAd: InterstitialAd?
            if (ErrorReporter.isValidId(manager.loadedAd.highFloorAdId)) {
                fetchedAd = manager.loadedAd.highFloorLoader.loadAd(highFloorAdId, highFloorFallbackAdId, manager.loadedAd.exceptionType)
                if (fetchedAd != null)
                    return fetchedAd
            }

            if (ErrorReporter.isValidId(manager.loadedAd.midFloorAdId)) {
                fetchedAd = manager.loadedAd.midFloorLoader.loadAd(midFloorAdId, midFloorFallbackAdId, manager.loadedAd.exceptionType)

                if (fetchedAd != null)
                    return fetchedAd
            }

            if (ErrorReporter.isValidId(manager.loadedAd.noFloorAdId)) {
                while (true) {
                    fetchedAd = manager.loadedAd.noFloorLoader.loadAd(noFloorAdId, noFloorFallbackAdId, manager.loadedAd.exceptionType)
                    if (fetchedAd != null)
                        break
                }

                return fetchedAd
            }

            null
        } catch (throwable: Throwable) {
            AdLogger.error("IRAds_Interstitial", throwable.toString())
            null
        }
    }
}
