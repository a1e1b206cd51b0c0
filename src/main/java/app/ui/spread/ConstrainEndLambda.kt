/*
 * Links only the child's bottom edge to the parent. Its horizontal position is left to other
 * constraints, such as a chain.
 */
package app.ui.spread

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainEndLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parent1 = parent
            bottom.linkTo(parent1.bottom)
        }
    }
}
