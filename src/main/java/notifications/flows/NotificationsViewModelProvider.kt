/*
 * A no-argument function object that, on every call, returns the NotificationsViewModel that k_2.k
 * yields for the given store owner.
 */
package notifications.flows

import androidx.emoji2.text.k_2
import androidx.lifecycle.ViewModelStoreOwner as x0_2
import notifications.NotificationsViewModel

class NotificationsViewModelProvider(private val storeOwner: x0_2) :
    () -> NotificationsViewModel {
    override fun invoke(): NotificationsViewModel {
        return k_2.k(storeOwner, NotificationsViewModel::class)
    }
}
