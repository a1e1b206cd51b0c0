package app.flow

/**
 * Contrato genérico para controlar fluxos.
 */
interface FlowController {
    /** Atualiza o step dos fluxos. */
    fun updateStep(step: Int)

    /**
     * Tenta entrar em um fluxo identificado por [flowIdentifier].
     */
    fun tryEnter(flowIdentifier: String): FlowDecision
}
