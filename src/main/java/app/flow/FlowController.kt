package app.flow

/**
 * Contrato genérico para controlar fluxos.
 */
interface FlowController {
    /** Atualiza o step dos fluxos. */
    fun updateStep(newMaxStep: Int)

    /**
     * Tenta entrar em um fluxo identificado por [flowId].
     */
    fun tryEnter(flowId: String): FlowDecision
}
