/*
 * Describes where the splash goes once an ad has been shown: finish, open a parsed deep link, or
 * open a push link. Finishing defaults to a delay of 0 and both redirects default to 2500.
 */
package app.splash2

import android.net.Uri
import app.notification.NotificationKind

sealed interface SplashDestination {
    data class FinishSplash(
        val finishDelay: Long = 0,
    ) : SplashDestination

    data class RedirectToDeepLinkAndFinishSplash(
        val deepLink: Uri,
        val finishDelay: Long = 2500L,
    ) : SplashDestination

    data class RedirectToPushLinkAndFinishSplash(
        val link: String,
        val finishDelay: Long = 2500L,
        val notificationKind: NotificationKind,
    ) : SplashDestination
}
