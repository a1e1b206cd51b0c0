package app.splash

import app.notification.NotificationKind

/**
 * How the app was opened, as the start screen works it out: from a push (with its kind and link)
 * or not.
 */
sealed interface AdSplashMode {
    object DisabledPushState : AdSplashMode

    data class EnabledPushState(
        val notificationKind: NotificationKind,
        val link: String,
    ) : AdSplashMode
}
