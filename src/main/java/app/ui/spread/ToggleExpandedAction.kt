/*
 * Flips the expanded flag, so false becomes true and true becomes false, and sets state.d to true
 * on every run.
 */
package app.ui.spread

import k0.e1_2
import q2.n_2

class ToggleExpandedAction(
    private val expanded: e1_2<Boolean>,
    private val state: n_2
) : () -> Unit {
    override fun invoke() {
        val previous = this.expanded.value
        this.expanded.value = previous.not()
        this.state.d = true
    }
}
