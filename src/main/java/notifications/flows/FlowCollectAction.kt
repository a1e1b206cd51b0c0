package notifications.flows

import mt.g_2

class FlowCollectAction<T>(private val collector: suspend (T) -> Unit) : g_2<T> {
    /**
     * Forwards each value unchanged and suspends until collector returns.
     */
    override suspend fun i(value: T) {
        collector.invoke(value)
    }
}
