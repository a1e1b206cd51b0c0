/*
 * Handles view-model side effects: only the no-notification-permission side effect acts, by
 * invoking its callback, and every other one is ignored.
 */
package notifications.flows

import notifications.NotificationsSideEffect

class SetupViewModelCollector(private val viewModelHost: PermissionRequester) {
    suspend fun collect(value: NotificationsSideEffect) {
        when (value) {
            is NotificationsSideEffect.ExecuteOnUserDoenstHaveNotificationPermissionCallback -> {
                value.callback.invoke()
            }

            else -> Unit
        }
    }
}
