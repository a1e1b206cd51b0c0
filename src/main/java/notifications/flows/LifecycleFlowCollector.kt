package notifications.flows

import androidx.lifecycle.j
import androidx.lifecycle.n_2
import androidx.lifecycle.w_2
import mt.f_2

/**
 * Collect provided [flow], on [lifecycleOwner] specified state [minState] or higher.
 */
class LifecycleFlowCollector<T>(
    private val flow: f_2<T>,
    private val lifecycleOwner: w_2,
    private val minState: n_2.b_2,
    private val collector: suspend (T) -> Unit
) {
    /**
     * Collects [flow] with [collector] while the lifecycle is at least in [minState].
     */
    suspend fun collect() {
        // The suspend lambda is wrapped in FlowCollectAction because collection takes a g_2.
        j.a(flow, lifecycleOwner.lifecycle, minState).c(FlowCollectAction(collector))
    }
}
