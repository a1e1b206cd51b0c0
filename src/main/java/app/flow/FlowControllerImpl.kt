package app.flow

/**
 * Implementação pura do controlador.
 */
class FlowControllerImpl(private val repository: FlowStore) : FlowController {

    override fun updateStep(step: Int) {
        repository.saveStep(step)
    }

    override fun tryEnter(flowIdentifier: String): FlowDecision {
        val maxSteps = repository.maxSteps()
        val currentStep = repository.currentStep()
        val alreadyTraversed = repository.hasFlow(flowIdentifier)

        // Entry needs currentStep below maxSteps and an unrecorded flow. For example, step 3 of
        // max 3 is Denied. On entry, advance runs before record.
        return if (currentStep < maxSteps && !alreadyTraversed) {
            repository.advance()
            repository.record(flowIdentifier)
            FlowDecision.Granted
        } else {
            FlowDecision.Denied
        }
    }
}
