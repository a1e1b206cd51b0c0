/*
 * Common loading and showing for one floor tier, whose subclass supplies the ad unit id. load
 * fills the shared ad slot through AppOpenLoadCallback and show consumes it. loadAd is an awaiting
 * variant that returns the ad to its caller and never writes the slot, so loadedTime is set only
 * on the callback path.
 */
package ads.appopen

import analytics.Analytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.protobuf.l1_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import analytics.AnalyticsParams
import premium.check.PremiumChecker

abstract class BaseAppOpenAd(application: Application, val adUniqueName: String) {

    val context: Context = application

    var ad: AppOpenAd? = null
    var loadedTime: Long = 0L

    abstract fun getAdUnitId(): String

    fun load(listener: CurveFunction?, errorCallback: KClass<out IRAdsException>) {
        // Each tier caches at most one ad: while the slot is filled, repeat calls send no request
        // and the listener gets no callback.
        if (ad != null) return
        if (PremiumChecker.hasPremium(context)) return
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            getAdUnitId(),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            AppOpenLoadCallback(this, errorCallback, listener)
        )
    }

    fun show(activity: Activity, listener: AppOpenAdCallback) {
        // Premium users see nothing, and the listener is never called. Otherwise, an ad whose
        // loadedTime isn't expired is shown with a callback that clears the slot once the ad
        // appears. An expired ad is dropped and reported through onAppOpenExpired, and an empty
        // slot reports onAppOpenFailed.
        if (!PremiumChecker.hasPremium(context)) {
            if (ad != null && !AnalyticsParams.isExpired(loadedTime)) {
                ad?.fullScreenContentCallback =
                    AppOpenFullScreenCallback(this, activity, listener)
                ad?.show(activity)
            } else if (ad != null && AnalyticsParams.isExpired(loadedTime)) {
                ad = null
                listener.onAppOpenExpired()
            } else {
                listener.onAppOpenFailed()
            }
        }
    }

    /**
     * Makes no premium or cached-ad check. If the coroutine is cancelled, nothing stops the SDK
     * request, and its later callback neither logs a time nor resumes.
     */
    suspend fun loadAd(
        successEventName: String,
        failureEventName: String,
        errorCallback: KClass<out IRAdsException>?
    ): AppOpenAd? = suspendCancellableCoroutine {
        val request = AdRequest.Builder().build()
        val start = System.currentTimeMillis()
        AppOpenAd.load(
            context,
            getAdUnitId(),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            AdLoadCallback(
                it,
                start,
                this@BaseAppOpenAd,
                successEventName,
                errorCallback,
                failureEventName
            )
        )
    }

    private class AdLoadCallback(
        private val continuation: CancellableContinuation<AppOpenAd?>,
        private val startTime: Long,
        private val owner: BaseAppOpenAd,
        private val successEventName: String,
        private val errorCallback: KClass<out IRAdsException>?,
        private val failureEventName: String
    ) : AppOpenAd.AppOpenAdLoadCallback() {

        override fun onAdLoaded(ad: AppOpenAd) {
            // The isActive guard skips timing and resuming once the coroutine is cancelled or
            // already resumed. Elapsed milliseconds become seconds: a load started at 1000 that
            // finishes at 3500 gives 2.5, logged as "2.5s".
            if (continuation.isActive) {
                val loadTime = (System.currentTimeMillis() - startTime) / 1000f
                logLoadTime(owner, successEventName, loadTime)
                continuation.resume(ad)
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // This runs before the isActive check, so it happens even for a cancelled load.
            l1_2.g(
                errorCallback,
                "IRAds_IRAppOpen",
                owner.getAdUnitId(),
                loadAdError.message
            )

            if (continuation.isActive) {
                val loadTime = (System.currentTimeMillis() - startTime) / 1000f
                logLoadTime(owner, failureEventName, loadTime)
                continuation.resume(null)
            }
        }
    }

    companion object {
        private fun logLoadTime(adType: BaseAppOpenAd, eventType: String, time: Float) {
            val bundle = Bundle()
            bundle.putString("TIME_IN_SECONDS", "${time}s")
            Analytics.getInstance().logEvent(bundle, eventType)
        }
    }
}
