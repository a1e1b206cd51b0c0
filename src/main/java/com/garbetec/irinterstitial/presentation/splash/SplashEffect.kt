package com.garbetec.irinterstitial.presentation.splash

import android.net.Uri
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateInfo
import mvi.MviEffect
import notifications.NotificationKind

/**
 * animationDelay is in milliseconds because it is passed straight to delay(); the activity takes
 * no action for IdleEffect.
 */
sealed interface SplashEffect : MviEffect {

    object IdleEffect : SplashEffect

    data class ShowInterstitial(val ad: InterstitialAd) : SplashEffect

    data class ShowAppOpen(val ad: AppOpenAd) : SplashEffect

    data class StartImmediateUpdate(val appUpdateInfo: AppUpdateInfo) : SplashEffect

    data class RedirectToPushLinkAndFinishSplash(
        val pushLink: String,
        val notificationKind: NotificationKind,
        val animationDelay: Long
    ) : SplashEffect

    data class RedirectToDeepLinkLinkAndFinishSplash(
        val deepLink: Uri,
        val animationDelay: Long
    ) : SplashEffect

    data class FinishSplash(
        val animationDelay: Long,
    ) : SplashEffect
}
