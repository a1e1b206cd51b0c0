/*
 * Drives FlowControllerImpl over an in-memory FlowStore built with version 2. Home and detail are
 * each granted once, and a second home is denied as already entered. Settings is denied after two
 * grants, and step ends at 2, so only grants advanced it.
 */
package app.flow

import org.junit.Assert.assertEquals
import org.junit.Test

class FlowControllerImplTest {

    private class MemoryStore(override val version: Int) : FlowStore {
        override var step = 0
        val flows = mutableSetOf<String>()
        override fun isFlowCompleted(flowIdentifier: String) = flowIdentifier in flows
        override fun saveFlow(flowIdentifier: String) {
            flows.add(flowIdentifier)
        }
        override fun incrementStep() {
            step++
        }
    }

    @Test
    fun entersEachFlowOnceAndStopsAtTheLimit() {
        val store = MemoryStore(version = 2)
        val controller = FlowControllerImpl(store)

        assertEquals(FlowDecision.Granted, controller.tryEnter("home"))
        assertEquals(FlowDecision.Denied, controller.tryEnter("home"))
        assertEquals(FlowDecision.Granted, controller.tryEnter("detail"))
        assertEquals(FlowDecision.Denied, controller.tryEnter("settings"))
        assertEquals(2, store.step)
    }
}
