package presentation.start

import app.mvi2.MviEffect
import app.notification.NotificationKind

/**
 * What the start screen does next, as BaseStartViewModel decides it.
 */
sealed interface StartAction : MviEffect {
    /** Nothing to do now. */
    object None : StartAction

    /** Stay on the start screen: show the splash, or go on when it is skipped. */
    object Stay : StartAction

    /** Go on into the app. */
    object Proceed : StartAction

    /** Close the start screen. */
    object Finish : StartAction

    /** Close the app. */
    object Close : StartAction

    data class OpenPushPayload(val payload: Map<String, String>?) : StartAction

    data class RedirectToLinkAndClose(val notificationType: NotificationKind, val link: String) : StartAction
}
