package app.ui.spread

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleClickLambda(
    val expandedState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the state forces a new measurement with the changed constraints
        expandedState.value = !expandedState.value
        // Marks the constraint set so it is applied again on the next measurement.
        constraintSet.knownDirty = true
    }
}
