/*
 * Loads the splash-screen ads and remote config, and warms ad caches, for a splash flow. Both
 * splash loaders read SyncState.mode to pick a seven-tag set (push or default). They pass those
 * tags to a manager's runSuspend and cap the wait with a timeout taken from k_2.a, returning null
 * when it runs out. fetchRemoteConfig applies settings and defaults before fetch-and-activate,
 * then fires SyncState.callbacks. preloadAdsAsync reads AdCacheManager's maps on the main thread
 * and starts a high-floor request for each enabled name, the banners only when a current activity
 * exists.
 */
package app.splash

import activity.tracker.MostRecentActivityService
import ads.appopen.AppOpenController
import ads.banner.AdaptiveBannerManager
import ads.interstitial.InterstitialManager
import model.AdMode
import model.FloorLevel
import ads.nativead.NativeAdLoader
import ads.rewarded.RewardedAdManager
import android.content.Context
import androidx.emoji2.text.k_2
import app.ads3.AdCacheManager
import app.state2.SyncState
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.AdLogger
import premium.check.PremiumChecker
import app.util.DimenUtils

/**
 * Every ad manager built here uses the Context; the activity service is used only by the banner
 * preload, which needs a live activity.
 */
class SplashServiceImpl(
    private val context: Context,
    private val mostRecentActivityService: MostRecentActivityService
) : SplashService {

    override suspend fun loadAppOpenAd(): Any? {
        AdLogger.log("IRAds", "Loading AppOpen interstitial")


        // The mode is read once per call, so a change to it mid-load does not switch the tags of a
        // load already running.
        val mode = SyncState.mode

        // With no else branch, this expression compiles only if these two states cover every value
        // of the mode's type; a new state needs its own tag array here and in
        // loadSplashInterstitial.
        val tags = when (mode) {
            is AdSplashMode.DisabledPushState -> arrayOf(
                "IRAds_Default_Splash_App_Open_Ad",
                "HIGH_SPLASH_APP_OPEN_LOADED",
                "HIGH_SPLASH_APP_OPEN_NOT_LOADED",
                "MID_SPLASH_APP_OPEN_LOADED",
                "MID_SPLASH_APP_OPEN_NOT_LOADED",
                "NO_SPLASH_APP_OPEN_LOADED",
                "NO_SPLASH_APP_OPEN_NOT_LOADED"
            )
            is AdSplashMode.EnabledPushState -> arrayOf(
                "IRAds_Push_Splash_App_Open_Ad",
                "HIGH_PUSH_APP_OPEN_LOADED",
                "HIGH_PUSH_APP_OPEN_NOT_LOADED",
                "MID_PUSH_APP_OPEN_LOADED",
                "MID_PUSH_APP_OPEN_NOT_LOADED",
                "NO_PUSH_APP_OPEN_LOADED",
                "NO_PUSH_APP_OPEN_NOT_LOADED"
            )
        }
        // Positions are fixed: 0 is the ad name, then loaded/not-loaded pairs for the high, mid
        // and no tiers, so reordering either array shifts every tag.
        val adName = tags[0]
        val highLoadedTag = tags[1]
        val highFailTag = tags[2]
        val midLoadedTag = tags[3]
        val midFailTag = tags[4]
        val noLoadedTag = tags[5]
        val noFailTag = tags[6]

        // A new controller is built on each call, keyed by the chosen ad name.
        val manager = AppOpenController(adName, context)


        // Configured timeout, falling back to 30 s when outside 3..30 s
        val configuredTimeout = k_2.a
        // For example, a configured 2000 ms is below the range and becomes 30000, while 8000 stays
        // 8000; both bounds are inclusive.
        val timeout = if (configuredTimeout in 3000L..30000L) configuredTimeout else 30000L
        // withTimeoutOrNull cancels runSuspend when time runs out and yields null instead of
        // throwing, so callers must treat null as no ad.
        val result = withTimeoutOrNull(timeout) {
            manager.runSuspend(
                highLoadedTag = highLoadedTag,
                highFailTag = highFailTag,
                midLoadedTag = midLoadedTag,
                midFailTag = midFailTag,
                noLoadedTag = noLoadedTag,
                noFailTag = noFailTag
            )
        }

        return result
    }

    /**
     * Mirrors loadAppOpenAd step for step, but with interstitial tags and an InterstitialManager;
     * any change to the timeout or the tag order has to be made in both.
     */
    override suspend fun loadSplashInterstitial(): Any? {
        AdLogger.log("IRAds", "Loading splash-specific interstitial")


        val mode = SyncState.mode

        val tags = when (mode) {
            is AdSplashMode.DisabledPushState -> arrayOf(
                "IRAds_Default_Splash_Interstitial_Ad",
                "HIGH_SPLASH_INTERSTITIAL_LOADED",
                "HIGH_SPLASH_INTERSTITIAL_NOT_LOADED",
                "MID_SPLASH_INTERSTITIAL_LOADED",
                "MID_SPLASH_INTERSTITIAL_NOT_LOADED",
                "NO_SPLASH_INTERSTITIAL_LOADED",
                "NO_SPLASH_INTERSTITIAL_NOT_LOADED"
            )
            is AdSplashMode.EnabledPushState -> arrayOf(
                "IRAds_Push_Splash_Interstitial_Ad",
                "HIGH_PUSH_INTERSTITIAL_LOADED",
                "HIGH_PUSH_INTERSTITIAL_NOT_LOADED",
                "MID_PUSH_INTERSTITIAL_LOADED",
                "MID_PUSH_INTERSTITIAL_NOT_LOADED",
                "NO_PUSH_INTERSTITIAL_LOADED",
                "NO_PUSH_INTERSTITIAL_NOT_LOADED"
            )
        }
        val adName = tags[0]
        val highLoadedTag = tags[1]
        val highFailTag = tags[2]
        val midLoadedTag = tags[3]
        val midFailTag = tags[4]
        val noLoadedTag = tags[5]
        val noFailTag = tags[6]

        val manager = InterstitialManager(adName, context)


        // Configured timeout, falling back to 30 s when outside 3..30 s
        val configuredTimeout = k_2.a
        val timeout = if (configuredTimeout in 3000L..30000L) configuredTimeout else 30000L
        // Here too a timeout returns null rather than an exception.
        val result = withTimeoutOrNull(timeout) {
            manager.runSuspend(
                highLoadedTag = highLoadedTag,
                highFailTag = highFailTag,
                midLoadedTag = midLoadedTag,
                midFailTag = midFailTag,
                noLoadedTag = noLoadedTag,
                noFailTag = noFailTag
            )
        }

        return result
    }

    /**
     * The whole fetch is bounded at 5000 ms, and runCatching swallows any failure of the three
     * awaited tasks, so config errors never escape. SyncState.callbacks then runs, if set, whether
     * the fetch succeeded, failed or timed out.
     */
    override suspend fun fetchRemoteConfig() {
        withTimeoutOrNull(5000L) {
            runCatching {
                val rc = DimenUtils.remoteConfig()
                // While SyncState.retrying is set, the minimum fetch interval is 0 and a fresh
                // fetch is allowed at once; otherwise it is 43200 s, i.e. 12 hours.
                val config = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(if (SyncState.retrying) 0L else 43200L)
                    .build()
                // Settings and defaults are awaited first, so fetchAndActivate runs under the new
                // interval and the activated values sit over the defaults.
                rc.setConfigSettingsAsync(config).await()
                rc.setDefaultsAsync(SyncState.retryCount).await()
                rc.fetchAndActivate().await()
            }
        }

        // Invoke the registered callback, if any
        SyncState.callbacks?.invoke()
    }

    override suspend fun preloadAdsAsync() {
        // Runs on Dispatchers.Main, so every manager is built and every request is started on the
        // main thread, and the caller suspends until all the loops below return.
        withContext(Dispatchers.Main) {
            // Each list is taken from an AdCacheManager map before any request. Keys of openAds
            // and appOpenAds with preloadEnabled feed the foreground and background banners. Keys
            // of fullScreenAds with enabled feed the interstitials, leaving out keys also in
            // splashAdNames.
            val bannerForegroundNames = AdCacheManager.openAds.filterValues { it.preloadEnabled }.keys.toList()
            val bannerBackgroundNames = AdCacheManager.appOpenAds.filterValues { it.preloadEnabled }.keys.toList()
            val interstitialNames = AdCacheManager.fullScreenAds.filter { it.value.enabled && it.key !in AdCacheManager.splashAdNames }.keys.toList()
            // Keys of bannerAds with enabled feed the cached-mode rewarded requests, and keys of
            // rewardedAds with openBiddingEnabled feed the live-mode ones; a name found in both
            // gets two requests.
            val rewardCachedNames = AdCacheManager.bannerAds.filterValues { it.enabled }.keys.toList()
            val rewardLiveNames = AdCacheManager.rewardedAds.filterValues { it.openBiddingEnabled }.keys.toList()
            // Keys of nativeAds with enabled, minus splashAdNames, feed the app-open loop, and
            // keys of splashAds with openBiddingEnabled feed the native loop.
            val appOpenNames = AdCacheManager.nativeAds.filter { it.value.enabled && it.key !in AdCacheManager.splashAdNames }.keys.toList()
            val nativeNames = AdCacheManager.splashAds.filterValues { it.openBiddingEnabled }.keys.toList()

            val activity = mostRecentActivityService.getCurrentActivity()
            // With no current activity, both banner loops are skipped, while the interstitial,
            // rewarded, app-open and native preloads still run.
            if (activity != null) {
                // Banner preload modes
                bannerForegroundNames.forEach { name ->
                    AdaptiveBannerManager.showHighFloor(
                        AdaptiveBannerManager(name, AdaptiveBannerManager.AdSourceKind.ForegroundKind, context),
                        activity
                    )
                }

                bannerBackgroundNames.forEach { name ->
                    AdaptiveBannerManager.showHighFloor(
                        AdaptiveBannerManager(name, AdaptiveBannerManager.AdSourceKind.BackgroundKind, context),
                        activity
                    )
                }
            }

            // Interstitial preload
            interstitialNames.forEach { name ->
                InterstitialManager(name, context).requestHighFloor()
            }

            // Rewarded preload (cached + live)
            rewardCachedNames.forEach { name ->
                RewardedAdManager(name, AdMode.CachedMode, context).requestHighFloorAd()
            }
            rewardLiveNames.forEach { name ->
                RewardedAdManager(name, AdMode.LiveMode, context).requestHighFloorAd()
            }

            // App open preload
            appOpenNames.forEach { name ->
                AppOpenController.requestHighFloor(AppOpenController(name, context))
            }

            // Native preload
            nativeNames.forEach { name ->
                val loader = NativeAdLoader(name, context)
                // Only this loop is guarded: a failure is logged under IRAds_Native and the next
                // name goes on, whereas an exception in any earlier loop ends the whole preload.
                runCatching {
                    // The premium check runs for each name, and return@forEach skips only this
                    // name's load, not the rest of the loop.
                    if (PremiumChecker.hasPremium(context)) return@forEach
                    loader.loadFloorAd(FloorLevel.HIGH_FLOOR)
                }.onFailure {
                    AdLogger.logError("IRAds_Native", it.toString())
                }
            }
        }
    }


}
