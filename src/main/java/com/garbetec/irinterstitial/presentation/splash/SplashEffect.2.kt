package com.garbetec.irinterstitial.presentation.splash

import app.notification.NotificationKind
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * One-shot commands from SplashViewModel to the screen. Each delay carries the interactor's
 * finishDelay unchanged.
 */
sealed class SplashEffect{
    object IdleEffect : SplashEffect()
    /**
     * The ad is typed Any and passed on untouched.
     */
    data class ShowAppOpenEffect(val ad: Any) : SplashEffect()
    data class ShowInterstitialEffect(val ad: Any) : SplashEffect()
    data class FinishSplashEffect(val animationDelay: Long) : SplashEffect()
    data class RedirectToPushLinkEffect(val animationDelay: Long, val notificationKind: NotificationKind, val pushLink: String) : SplashEffect()
    data class RedirectToDeepLinkEffect(val deepLink: String, val animationDelay: Long) : SplashEffect()
    data class StartImmediateUpdateEffect(val appUpdateInfo: AppUpdateInfo) : SplashEffect()
}
