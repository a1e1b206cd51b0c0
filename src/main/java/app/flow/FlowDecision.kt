package app.flow

/**
 * Decisão de fluxo.
 */
sealed interface FlowDecision {
    /**
     * Granted means entry was allowed and recorded. Denied means the step limit was reached or the
     * flow was already entered.
     */
    object Granted : FlowDecision
    object Denied : FlowDecision
}
