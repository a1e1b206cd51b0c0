/*
 * Load callback used by InterstitialLoader.loadAndNotify. A success caches the ad on the loader
 * without notifying the listener. A failure passes the exception type, tag, ad unit ID and error
 * message to l1_2.g, clears the cached ad and calls onAdFailed.
 */
package ads.interstitial

import androidx.datastore.preferences.protobuf.l1_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.garbetec.irinterstitial.commons.IRAdsException
import logging.AdLogger
import kotlin.reflect.KClass

class InterstitialLoadCallback(
    private val loader: InterstitialLoader,
    private val exceptionType: KClass<out IRAdsException>,
    private val listener: InterstitialListener?
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        l1_2.g(exceptionType, "IRAds_IRInterstitial", loader.getAdUnitId(), "${loadAdError.message}")

        loader.ad = null
        listener?.onAdFailed()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        loader.ad = interstitialAd
        AdLogger.info("IRAds_IRInterstitial", "Ad loaded successfully")

        // Expiry checks in show and InterstitialConfig.stop measure from this timestamp.
        loader.loadTimeMillis = System.currentTimeMillis()
    }
}
