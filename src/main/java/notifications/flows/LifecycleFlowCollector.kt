package notifications.flows

import androidx.lifecycle.Lifecycle as n_2
import androidx.lifecycle.LifecycleOwner as w_2
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow as f_2

/**
 * Collect provided [flow], on [lifecycleOwner] specified state [minState] or higher.
 */
class LifecycleFlowCollector<T>(
    private val flow: f_2<T>,
    private val lifecycleOwner: w_2,
    private val minState: n_2.State,
    private val collector: suspend (T) -> Unit
) {
    /**
     * Collects [flow] with [collector] while the lifecycle is at least in [minState].
     */
    suspend fun collect() {
        // The suspend lambda is wrapped in FlowCollectAction because collection takes a g_2.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minState).collect(FlowCollectAction(collector))
    }
}
