package com.garbetec.irinterstitial.presentation.splash

import android.net.Uri
import app.mvi2.MviEffect
import app.notification.NotificationKind
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * One-shot commands from SplashViewModel to the screen. animationDelay is in milliseconds because
 * it is passed straight to delay(); each delay carries the interactor's finishDelay unchanged. The
 * activity takes no action for IdleEffect.
 */
sealed interface SplashEffect : MviEffect {

    object IdleEffect : SplashEffect

    data class ShowInterstitialEffect(val ad: InterstitialAd) : SplashEffect

    data class ShowAppOpenEffect(val ad: AppOpenAd) : SplashEffect

    data class StartImmediateUpdateEffect(val appUpdateInfo: AppUpdateInfo) : SplashEffect

    data class RedirectToPushLinkEffect(
        val animationDelay: Long,
        val notificationKind: NotificationKind,
        val pushLink: String
    ) : SplashEffect

    data class RedirectToDeepLinkEffect(
        val deepLink: Uri,
        val animationDelay: Long
    ) : SplashEffect

    data class FinishSplashEffect(
        val animationDelay: Long,
    ) : SplashEffect
}
