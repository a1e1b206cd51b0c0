package notifications

import app.mvi.UiEffect

/**
 * Single side effect that hands a callback to the UI to run.
 */
sealed interface NotificationsSideEffect : UiEffect {
    data class ExecuteOnUserDoenstHaveNotificationPermissionCallback(
        val callback: () -> Unit
    ): NotificationsSideEffect
}
