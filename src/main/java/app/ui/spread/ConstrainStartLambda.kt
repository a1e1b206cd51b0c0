/*
 * Links a child's start edge and bottom edge to the parent's. A horizontal chain that includes the
 * child overrides the start link.
 */
package app.ui.spread

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parent1 = parent
            start.linkTo(parent1.start)
            bottom.linkTo(parent1.bottom)
        }
    }
}
