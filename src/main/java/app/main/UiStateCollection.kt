package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notifications.flows.LifecycleFlowCollector

/**
 * Hands each state to [collector] while [owner] is at least in [minState]; the collection ends
 * with the owner.
 */
fun <T> StateFlow<T>.collectUiState(owner: LifecycleOwner, minState: Lifecycle.State, collector: (T) -> Unit) {
    val flowCollector = LifecycleFlowCollector(this, owner, minState) { collector(it) }
    owner.lifecycleScope.launch { flowCollector.collect() }
}
