/*
 * Composes the home's notifications prompt as a padded column: a title, a message, then a
 * right-aligned row with a text button and a filled button. Neither button changes the state
 * itself; each reports its event through onEvent. The filled button first launches the permission
 * request when the state carries a requester.
 */
package app.main

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvato.fiftytwoweeks.R

/** What the enable-notifications prompt reports back to its screen. */
sealed interface EnableNotificationEvent {
    object OnPositiveButtonClick : EnableNotificationEvent
    object OnNegativeButtonClick : EnableNotificationEvent
}

/**
 * The home's enable-notifications prompt: why the reminders need notifications, then continue or
 * not now. Continue asks for the notifications permission through the state's service.
 */
@Composable
fun EnableNotificationsContent(
    state: MainState.EnableNotificationState,
    onEvent: (EnableNotificationEvent) -> Unit,
) {
    // 24 dp of padding on every side; the message and the button row add their own top spacing
    // below it.
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(
            text = stringResource(R.string.notifications_dialog_title),
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = stringResource(R.string.notifications_dialog_message),
            modifier = Modifier.padding(top = 12.dp),
        )
        // Arrangement.End pushes both buttons to the right edge with "not now" first, so continue
        // ends up rightmost.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(onClick = { onEvent(EnableNotificationEvent.OnNegativeButtonClick) }) {
                Text(text = stringResource(R.string.notifications_dialog_not_now))
            }
            // The permission request is launched before the event is sent. It is skipped silently
            // when notificationService or its permissionRequest is null, and the event is sent
            // either way.
            Button(onClick = {
                state.notificationService?.permissionRequest?.launch(Manifest.permission.POST_NOTIFICATIONS)
                onEvent(EnableNotificationEvent.OnPositiveButtonClick)
            }) {
                Text(text = stringResource(R.string.notifications_dialog_continue))
            }
        }
    }
}
