/*
 * Serves the splash flow by combining remote-config flags, SplashService ad loading, a Play Core
 * update check, Firebase Analytics timing events and lifecycle calls over seven AdCacheManager
 * caches. State is shared through SyncState: initializeSplash stamps lastSync, which
 * logSplashComplete reads later, so it must run first. fetchAdsEnabled writes active, and mode
 * drives both getInitState and the choice of app-open flag. Companion helpers format each duration
 * and log it.
 */
package app.splash3

import android.content.Context
import android.os.Bundle
import app.ads3.AdCacheManager
import analytics.Analytics
import app.splash.SplashService
import app.splash.AdSplashMode
import app.state.StateProvider
import app.state2.SyncState
import app.util.DimenUtils
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import premium.check.PremiumChecker
import java.util.Date
import java.util.Locale

class SplashRepository(
    private val context: Context,
    private val networkService: StateProvider,
    private val service: SplashService
) : app.splash.repository.SplashRepository {

    override suspend fun initializeSplash() {
        // The splash's timing events count from here.
        SyncState.lastSync = Date()
        // The stamp comes before the fetch, so any time the fetch takes falls inside the duration
        // that logSplashComplete measures.
        service.fetchRemoteConfig()
    }

    /**
     * The continuation resumes exactly once: immediately with null when the flag is off, or from
     * AppUpdateCompleteListener once the update-info task completes.
     */
    override suspend fun checkForAppUpdate(): AppUpdateInfo? = suspendCoroutine { cont ->
        val shouldEnableUpdate = DimenUtils.remoteConfig().getBoolean("enable_in_app_update")
        if (shouldEnableUpdate) {
            val appUpdateManager = AppUpdateManagerFactory.create(context)
            appUpdateManager.getAppUpdateInfo().addOnCompleteListener(AppUpdateCompleteListener(cont))
        } else {
            cont.resume(null)
        }
    }

    override fun isNetworkAvailable(): Boolean {
        return PremiumChecker.hasPremium(context)
    }

    override suspend fun loadAppOpenAd(): AppOpenAd? {
        // A null result passes through the nullable cast as null, but a non-null object of another
        // type throws ClassCastException.
        return service.loadAppOpenAd() as AppOpenAd?
    }

    /**
     * The saved state is read on the IO dispatcher, and the cast fails unless it is a non-null
     * Boolean.
     */
    override suspend fun hasInternetConnection(): Boolean = withContext(Dispatchers.IO) {
        networkService.getSavedState() as Boolean
    }

    override suspend fun loadInterstitialAd(): InterstitialAd? {
        return service.loadSplashInterstitial() as InterstitialAd?
    }

    override fun isAppOpenOnInitEnabled(): Boolean {
        // The mode selects which remote-config flag applies; for example, EnabledPushState reads
        // the push-initialization key.
        val key = when (SyncState.mode) {
            is AdSplashMode.DisabledPushState -> "should_show_app_open_on_default_initialization"
            is AdSplashMode.EnabledPushState -> "should_show_app_open_on_push_initialization"
        }
        return DimenUtils.remoteConfig().getBoolean(key)
    }

    override suspend fun prepareAdContent() {
        service.preloadAdsAsync()
    }

    override fun logSplashComplete() {
        // Relies on lastSync having been set, normally by initializeSplash; if it is still null,
        // the !! throws.
        val timeDiff = Date().time - SyncState.lastSync!!.time
        logEvent(timeDiff, "START_SPLASH", formatSeconds(timeDiff))
        // The thresholds are exclusive and checked slowest first: 9000 ms gives SLOW, 6000 ms
        // gives MODERATE, and exactly 5000 ms gives FAST.
        val category = when {
            timeDiff > 8000L -> "START_SPLASH_SLOW"
            timeDiff > 5000L -> "START_SPLASH_MODERATE"
            else -> "START_SPLASH_FAST"
        }
        Analytics.getFirebaseAnalytics().logEvent(category, null)
    }

    override fun logAppOpenShown(start: Date) {
        // Measures from the caller's start time rather than from lastSync.
        val timeDiff = Date().time - start.time
        logEvent(timeDiff, "START_SPLASH_APP_OPEN_SHOW", formatSeconds(timeDiff))
    }

    override fun logInterstitialShown(start: Date) {
        val timeDiff = Date().time - start.time
        logEvent(timeDiff, "START_SPLASH_INTERSTITIAL_SHOW", formatSeconds(timeDiff))
    }

    override fun fetchAdsEnabled(): Boolean {
        // Stores the flag in SyncState.active so other readers see the latest remote value, then
        // returns that same field.
        SyncState.active = DimenUtils.remoteConfig().getBoolean("ads_enabled")
        return SyncState.active
    }

    override fun releaseResources() {
        // Calls release on each cached value in turn; this loop does not remove any map entries.
        AdCacheManager.fullScreenAds.iterator().forEach { it.value.release() }
        AdCacheManager.bannerAds.iterator().forEach { it.value.release() }
        AdCacheManager.rewardedAds.iterator().forEach { it.value.release() }
        AdCacheManager.nativeAds.iterator().forEach { it.value.release() }
        AdCacheManager.splashAds.iterator().forEach { it.value.release() }
        AdCacheManager.openAds.iterator().forEach { it.value.release() }
        AdCacheManager.appOpenAds.iterator().forEach { it.value.release() }
    }

    override fun stopResources() {
        // Walks the same seven caches as releaseResources but calls stop on each value.
        AdCacheManager.fullScreenAds.iterator().forEach { it.value.stop() }
        AdCacheManager.bannerAds.iterator().forEach { it.value.stop() }
        AdCacheManager.rewardedAds.iterator().forEach { it.value.stop() }
        AdCacheManager.nativeAds.iterator().forEach { it.value.stop() }
        AdCacheManager.splashAds.iterator().forEach { it.value.stop() }
        AdCacheManager.openAds.iterator().forEach { it.value.stop() }
        AdCacheManager.appOpenAds.iterator().forEach { it.value.stop() }
    }

    override fun getInitState(): AdSplashMode = SyncState.mode

    companion object {
        private fun formatSeconds(millis: Long): String {
            // For example, 1234 ms divides to 1.234 and prints rounded to two decimal places.
            return String.format(Locale("pt-BR"), "%.2f seconds", millis / 1000.0)
        }

        private fun logEvent(time: Long, event: String, formattedTime: String) {
            // Each timing event carries both the raw milliseconds and the formatted seconds string
            // under fixed keys.
            Analytics.getFirebaseAnalytics().logEvent(event, Bundle().apply {
                putLong("time_in_millis", time)
                putString("time_in_seconds", formattedTime)
            })
        }
    }
}
