/*
 * Navigation choices from resolveNavigation; the redirect carries a link and defaults its
 * notification type to BrowserKind.
 */
package start.interactor

import app.notification.NotificationKind

sealed interface StartNavigation {
    object NoNavigation : StartNavigation

    data class RedirectToLinkAndCloseApplication(
        val notificationType: NotificationKind = NotificationKind.BrowserKind,
        val link: String
    ) : StartNavigation
}
