/*
 * Links a child's bottom edge and end edge to the parent's. A horizontal chain that includes the
 * child overrides the end link.
 */
package app.ui.spread

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainBottomLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parent1 = parent
            bottom.linkTo(parent1.bottom)
            end.linkTo(parent1.end)
        }
    }
}
