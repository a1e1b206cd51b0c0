package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects flow with lifecycleOwner attached to it.
 *
 * @param lifecycleOwner LifecycleOwner
 * @param state Minimum state of lifecycleOwner in which the flow is collected.
 * @param block Logic to be executed when data collected.
 */
suspend fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend (T) -> Unit
) {
    // Collection stops while the lifecycle is below state and restarts from the upstream flow once
    // state is reached again.
    lifecycleOwner.lifecycle.run {
        flowWithLifecycle(this, state).collect {
            block(it)
        }
    }
}
