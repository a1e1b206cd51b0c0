/*
 * Handles a push-notification link on the splash screen. It logs an analytics event named after
 * the notification kind, tries to open the link, and then finishes the splash after the effect's
 * delay.
 */
package com.garbetec.irinterstitial.presentation.splash

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import app.notification.NotificationKind
import app.ui.openUrl

internal suspend fun SplashActivity.pushLinkRedirectCoroutine(
    effect: SplashEffect.RedirectToPushLinkEffect
) {

    // Kinds other than Link, Performance and Blog log nothing, but their link is still opened.
    when (effect.notificationKind) {
        NotificationKind.Link -> {
            Analytics.getInstance().logEvent(null, "NOTIFICATION_LINK_OPENED")
        }
        NotificationKind.Performance -> {
            Analytics.getInstance().logEvent(null, "NOTIFICATION_PERFORMANCE_OPENED")
        }
        NotificationKind.Blog -> {
            Analytics.getInstance().logEvent(null, "NOTIFICATION_BLOG_OPENED")
        }
        else -> {}
    }

    val pushIntent = Intent(Intent.ACTION_VIEW)
    // On API 30 (R) and above, the link goes through openUrl. Below that, the VIEW intent starts
    // only if some activity resolves it; if none does, nothing opens, but the splash still
    // finishes.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        openUrl(effect.pushLink)
    } else {
        pushIntent.data = Uri.parse(effect.pushLink)
        if (pushIntent.resolveActivity(this@pushLinkRedirectCoroutine.packageManager) != null) {
            startActivity(pushIntent)
        }
    }
    this@pushLinkRedirectCoroutine.finishAfterDelay(
        animationDelay = effect.animationDelay,
    )
}
