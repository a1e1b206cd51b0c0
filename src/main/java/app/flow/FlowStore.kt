package app.flow

/**
 * Where the flow controller keeps its counts and the flows already entered.
 */
interface FlowStore {
    /** The most steps allowed. */
    val version: Int

    /** The steps taken so far. */
    var step: Int

    fun isFlowCompleted(flowIdentifier: String): Boolean

    fun saveFlow(flowIdentifier: String)

    /** Counts one more step. */
    fun incrementStep()
}
