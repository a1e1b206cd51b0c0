/*
 * Turns notification events into calls on a FlowController. The limit event forwards its number to
 * updateStep. The check event asks tryEnter for the given flow and, when access is granted, emits
 * a side effect carrying the caller's callback.
 */
package notifications

import app.flow.FlowController
import app.flow.FlowDecision
import app.mvi.BaseViewModel

class NotificationsViewModel(
    private val interactor: FlowController
) : BaseViewModel<NotificationsEvent, State, NotificationsSideEffect>() {
    override fun createInitialState(): State {
        return State()
    }

    override suspend fun processEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.SetMaxAllowedPermissionRequests -> interactor.updateStep(
                newMaxStep = event.maxAllowedRequests
            )

            is NotificationsEvent.CheckPermissionRequestsCount -> {
                val decision = interactor.tryEnter(flowId = event.flowIdentifier)
                // Only Granted triggers the callback; Denied and any other decision emit nothing.
                if (decision is FlowDecision.Granted) {
                    // The callback is sent through eventChannel rather than called here, so it
                    // runs wherever the side effect is collected.
                    eventChannel.send(
                        element = NotificationsSideEffect.ExecuteOnUserDoenstHaveNotificationPermissionCallback(
                            callback = event.onUserDoesntHaveNotificationPermission
                        )
                    )
                } else if (decision is FlowDecision.Denied) {
                    // Do nothing
                }
            }
        }
    }
}
