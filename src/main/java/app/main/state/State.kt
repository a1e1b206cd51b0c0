/*
 * Immutable UI state whose defaults mean a hidden notification dialog and no permission requester.
 */
package app.main.state

import app.mvi.UiState
import notifications.flows.PermissionRequester

data class State(
    val isNotificationDialogVisible: Boolean = false,
    val notificationsService: PermissionRequester? = null,
) : UiState
