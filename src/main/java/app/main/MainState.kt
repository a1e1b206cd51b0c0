package app.main

import app.mvi.UiState
import notifications.flows.PermissionRequester

/**
 * What the home's goal list lays over itself: nothing while Loading, or the enable-notifications
 * prompt, which asks through notificationService when there is one.
 */
sealed interface MainState : UiState {
    object Loading : MainState

    data class EnableNotificationState(
        val notificationService: PermissionRequester? = null,
    ) : MainState
}
