/*
 * Decides what the splash screen does next, reading everything from SplashRepository. tryToLoadAds
 * checks eligibility, tries one full-screen ad and falls back to finishSplash, which maps the
 * stored init state to a finish or a push-link redirect. After an ad has been shown, onAdShown
 * reads the same init state again and handles deep links on their own path.
 */
package app.splash2

import android.net.Uri
import java.util.Date
import kotlinx.coroutines.TimeoutCancellationException
import app.notification.NotificationKind
import app.splash.AdSplashMode
import app.splash.repository.SplashRepository
import analytics.Analytics

class SplashInteractorImpl(
    private val repository: SplashRepository,
) : SplashInteractor {

    /**
     * Gives a delay of 2500 when ads are ineligible and 0 when loading fails or returns null; it
     * returns a show-ad result only when an ad comes back.
     */
    override suspend fun tryToLoadAds(): SplashAdResult {
        val isAdEnabled = repository.fetchAdsEnabled()
        val isAllowedToLoad = repository.hasInternetConnection()
        val isPremium = repository.isNetworkAvailable()
        // Loading happens only when the first two checks are true and isPremium is false; for
        // example, true, true, false gives true.
        val shouldLoadAd = isAdEnabled && isAllowedToLoad && !isPremium

        // These run before the branch, so they happen on every path, including the no-ad one.
        repository.logSplashComplete()
        repository.stopResources()

        return if (!shouldLoadAd) {
            finishSplash(finishDelay = 2500L)
        } else {
            if (repository.isAppOpenOnInitEnabled()) {
                // This is taken before loading starts, so logAppOpenShown receives the moment
                // loading began.
                val appOpenLoadStartDate = Date()
                // Any throwable from loading becomes null, and only a timeout is also reported to
                // analytics.
                val appOpenAd = runCatching {
                    repository.loadAppOpenAd()
                }.onFailure { e ->
                    if (e is TimeoutCancellationException) {
                        Analytics.getInstance().logEvent(null, "TIMEOUT_ON_SPLASH_APP_OPEN")
                    }
                }.getOrNull()

                // This runs after the load attempt, whether or not an ad arrived.
                repository.prepareAdContent()

                if (appOpenAd == null) {
                    finishSplash(finishDelay = 0L)
                } else {
                    repository.logAppOpenShown(start = appOpenLoadStartDate)
                    SplashAdResult.ShouldShowAppOpen(ad = appOpenAd)
                }
            } else {
                val interstitialLoadStartDate = Date()
                val interstitialAd = runCatching {
                    repository.loadInterstitialAd()
                }.onFailure { e ->
                    if (e is TimeoutCancellationException) {
                        Analytics.getInstance().logEvent(null, "TIMEOUT_ON_SPLASH_INTERSTITIAL")
                    }
                }.getOrNull()

                repository.prepareAdContent()

                if (interstitialAd == null) {
                    finishSplash(finishDelay = 0L)
                } else {
                    repository.logInterstitialShown(start = interstitialLoadStartDate)
                    SplashAdResult.ShouldShowInterstitial(ad = interstitialAd)
                }
            }
        }
    }

    override fun toSignedFlag(flag: Boolean): Int {
        // Maps true to -1 and false to 0, so toSignedFlag(true) returns -1.
        return if (flag) -1 else 0
    }

    override suspend fun checkInAppUpdate(): AppUpdateAction {
        // A non-null update info means an immediate update should start, and null means no update.
        return repository.checkForAppUpdate()?.let {
            AppUpdateAction.StartImmediateUpdate(appUpdateInfo = it)
        } ?: AppUpdateAction.NoUpdate
    }

    override suspend fun onAdShown(): SplashDestination {
        return when (val mode = repository.getInitState()) {
            is AdSplashMode.DisabledPushState -> {
                repository.stopResources()
                SplashDestination.FinishSplash()
            }
            is AdSplashMode.EnabledPushState -> {
                when (val kind = mode.notificationKind) {
                    is NotificationKind.NoneKind -> {
                        SplashDestination.FinishSplash()
                    }
                    is NotificationKind.DeepLinkKind -> {
                        // Deep links get their own destination: the link is parsed as a Uri and
                        // the default delay of 2500 applies.
                        SplashDestination.RedirectToDeepLinkAndFinishSplash(
                            deepLink = Uri.parse(mode.link),
                        )
                    }
                    else -> {
                        SplashDestination.RedirectToPushLinkAndFinishSplash(
                            link = mode.link,
                            notificationKind = kind,
                        )
                    }
                }
            }
        }
    }

    override suspend fun prepare() {
        repository.initializeSplash()
    }

    /**
     * Maps the init state to an ad-less result that carries the caller's delay. Unlike onAdShown,
     * every kind other than NoneKind, DeepLinkKind included, becomes a push-link redirect.
     */
    private fun finishSplash(finishDelay: Long): SplashAdResult {
        return when (val mode = repository.getInitState()) {
            is AdSplashMode.DisabledPushState -> {
                SplashAdResult.FinishSplash(finishDelay = finishDelay)
            }

            is AdSplashMode.EnabledPushState -> {
                when (val kind = mode.notificationKind) {
                    is NotificationKind.NoneKind -> {
                        SplashAdResult.FinishSplash(finishDelay = finishDelay)
                    }
                    else -> {
                        SplashAdResult.RedirectToPushLinkAndFinishSplash(
                            link = mode.link,
                            finishDelay = finishDelay,
                            notificationKind = kind,
                        )
                    }
                }
            }
        }
    }
}
