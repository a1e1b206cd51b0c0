/*
 * Lists the outcomes of the splash ad attempt: show a loaded app-open or interstitial ad, or
 * finish the splash after finishDelay, redirecting to a push link of the given kind when there is
 * one.
 */
package app.splash2

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.notification.NotificationKind

sealed interface SplashAdResult {
    data class ShouldShowAppOpen(
        val ad: AppOpenAd,
    ) : SplashAdResult

    data class ShouldShowInterstitial(
        val ad: InterstitialAd,
    ) : SplashAdResult

    data class RedirectToPushLinkAndFinishSplash(
        val link: String,
        val finishDelay: Long,
        val notificationKind: NotificationKind,
    ) : SplashAdResult

    data class FinishSplash(
        val finishDelay: Long,
    ) : SplashAdResult
}
