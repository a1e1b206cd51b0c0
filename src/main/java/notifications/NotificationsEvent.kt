package notifications

/**
 * Notification events: set the permission request limit, or check a flow's request count with a
 * callback.
 */
sealed interface NotificationsEvent {
    data class SetMaxAllowedPermissionRequests(
        val maxAllowedRequests: Int
    ): NotificationsEvent

    data class CheckPermissionRequestsCount(
        val flowIdentifier: String,
        val onUserDoesntHaveNotificationPermission: () -> Unit
    ): NotificationsEvent
}
