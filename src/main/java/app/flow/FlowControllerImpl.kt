package app.flow

/**
 * Implementação pura do controlador.
 */
class FlowControllerImpl(private val repository: FlowStore) : FlowController {

    override fun updateStep(step: Int) {
        repository.step = step
    }

    override fun tryEnter(flowIdentifier: String): FlowDecision {
        val maxSteps = repository.version
        val currentStep = repository.step
        val alreadyTraversed = repository.isFlowCompleted(flowIdentifier)

        // Entry needs currentStep below maxSteps and an unrecorded flow. For example, step 3 of
        // max 3 is Denied. On entry, the step count goes up before the flow is saved.
        return if (currentStep < maxSteps && !alreadyTraversed) {
            repository.incrementStep()
            repository.saveFlow(flowIdentifier)
            FlowDecision.Granted
        } else {
            FlowDecision.Denied
        }
    }
}
