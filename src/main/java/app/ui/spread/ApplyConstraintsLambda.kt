/*
 * Implements a semantics block as a function object: when Compose runs it on a node's semantics
 * receiver, the stored Measurer becomes that node's design info provider.
 */
package app.ui.spread

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the measurer to tooling through the layout's semantics.
 */
internal class ApplyConstraintsLambda(
    val constraintBlock: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = constraintBlock
    }
}
