/*
 * Adapts a suspending lambda into a FlowCollector that passes each emitted value to it.
 */
package notifications.flows

import kotlinx.coroutines.flow.FlowCollector as g_2

class FlowCollectAction<T>(private val collector: suspend (T) -> Unit) : g_2<T> {
    override suspend fun emit(value: T) {
        collector.invoke(value)
    }
}
