/*
 * Reducer that replaces only the dialog flag with isDialogVisible and carries the previous
 * notificationsService into the new State.
 */
package app.main.state

class NotificationStateUpdater(
    val isDialogVisible: Boolean
) : (State) -> State {
    override fun invoke(previous: State) =
        State(
            isNotificationDialogVisible = isDialogVisible,
            notificationsService = previous.notificationsService,
        )
}
