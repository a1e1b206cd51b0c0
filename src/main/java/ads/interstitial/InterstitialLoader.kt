/*
 * Shared loading and showing logic for one interstitial ad unit, which subclasses supply through
 * getAdUnitId. loadAndNotify fills the cached ad through InterstitialLoadCallback; show then
 * checks premium status, presence and expiry before handing the ad to FullScreenCallback, which
 * clears the cache. The suspending loadAd instead returns the ad directly without caching it, and
 * logs the load duration under a caller-given event name.
 */
package ads.interstitial

import analytics.Analytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.protobuf.l1_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import premium.check.PremiumChecker
import analytics.AnalyticsParams
import kotlin.coroutines.resume
import kotlin.reflect.KClass

abstract class InterstitialLoader(application: Application, val logName: String) {

    val context: Context = application

    /**
     * Written by InterstitialLoadCallback and FullScreenCallback; null means nothing is ready to
     * show.
     */
    var ad: InterstitialAd? = null

    /**
     * Epoch millis of the last successful cached load, or 0 if none.
     */
    var loadTimeMillis: Long = 0

    /**
     * Suspends until the SDK reports a result, resuming with the ad or null. It ignores premium
     * status and the cached ad.
     */
    suspend fun loadAd(
        adId1: String,
        adId2: String,
        exceptionType: KClass<out IRAdsException>
    ): InterstitialAd? =
        suspendCancellableCoroutine { continuation ->
            val adRequest = AdRequest.Builder().build()
            // adId1 becomes the analytics event name logged on success, and adId2 the one logged
            // on failure.
            var adCallback = adId1
            var failureEvent = adId2

            val startTimeMillis = System.currentTimeMillis()
            InterstitialAd.load(
                context, getAdUnitId(), adRequest,
                AdLoadCallback(
                    continuation,
                    startTimeMillis,
                    this,
                    adCallback,
                    exceptionType,
                    failureEvent
                )
            )
        }

    /**
     * Premium users get no callback at all. Otherwise an expired ad is discarded and reported
     * through onAdExpired, and a missing ad through onAdFailed.
     */
    fun show(activity: Activity, listener: InterstitialListener) {
        if (PremiumChecker.hasPremium(context))
            return

        if (ad == null || AnalyticsParams.isExpired(loadTimeMillis)) {
            if (ad != null && AnalyticsParams.isExpired(loadTimeMillis)) {
                ad = null
                listener.onAdExpired()
            } else {
                listener.onAdFailed()
            }
            return
        }

        val fullScreenCallback = FullScreenCallback(listener, this, activity)
        ad?.fullScreenContentCallback = fullScreenCallback
        ad?.show(activity)
    }

    fun loadAndNotify(listener: InterstitialListener?, exceptionType: KClass<out IRAdsException>) {
        // A cached ad, even an expired one, blocks new loads until show, release or stop clears
        // it.
        if (ad != null)
            return

        if (PremiumChecker.hasPremium(context))
            return

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, getAdUnitId(), adRequest, InterstitialLoadCallback(this, exceptionType, listener))
    }

    abstract fun getAdUnitId(): String

    companion object {
        /**
         * Logs one event named eventName whose bundle holds the duration as text with an "s"
         * suffix.
         */
        fun logLoadTime(loader: InterstitialLoader, eventName: String, loadTimeSeconds: Float) {
            val bundle = Bundle().apply {
                putString("TIME_IN_SECONDS", "${loadTimeSeconds}s")
            }

            Analytics.getInstance().logEvent(bundle, eventName)
        }
    }

    class AdLoadCallback(
        private val continuation: CancellableContinuation<InterstitialAd?>,
        private val startTimeMillis: Long,
        private val loader: InterstitialLoader,
        private val adIdParam: String,
        private val exceptionType: KClass<out IRAdsException>,
        private val adFailedToLoadEvent: String,
    ) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            l1_2.g(exceptionType, "IRAds_IRInterstitial", loader.getAdUnitId(), "${loadAdError.message}")

            // Resumes and logs only while the caller still waits, so a cancelled coroutine is
            // never resumed.
            if (continuation.isActive) {
                val millis = System.currentTimeMillis()
                // For example, 2350 ms elapsed becomes 2.35 and is logged as "2.35s".
                val loadTimeSeconds = (millis - startTimeMillis) / 1000.0f
                logLoadTime(loader, adFailedToLoadEvent, loadTimeSeconds)

                continuation.resume(null)
            }
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            if (continuation.isActive) {
                val millis = System.currentTimeMillis()
                val loadTimeSeconds = (millis - startTimeMillis) / 1000.0f
                logLoadTime(loader, adIdParam, loadTimeSeconds)
                continuation.resume(interstitialAd)
            }
        }
    }
}
