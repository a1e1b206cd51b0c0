/*
 * Measures a constraint layout by passing the child measurables and the inline constraint set to
 * the shared Measurer. It then reports the resulting width and height as the layout size.
 * Placement is done by the same Measurer inside the layout block.
 */
package app.ui.spread

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class FlowMeasurePolicy(
    val leadingState: MutableState<Unit>,
    val flowMeasure: Measurer,
    val measureConstraints: ConstraintSetForInlineDsl,
    val trailingState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states makes measurement depend on them
        val localState1 = leadingState.value
        // Solves the constraints for the incoming bounds and layout direction, and returns the
        // size that the layout call below reports.
        val localState2 = flowMeasure.performMeasure(
            constraints,
            layoutDirection,
            measureConstraints,
            measurables,
        )
        val localState3 = trailingState.value

        // Reports the solved size with no alignment lines. Placement runs later, in the layout
        // block.
        val measureResult = layout(
            localState2.width,
            localState2.height,
            mapOf(),
        ) {
            // performLayout places the measurables using the results of the performMeasure call
            // above, so the two must run in this order.
            with(flowMeasure) {
                performLayout(measurables)
            }
        }
        return measureResult
    }
}
