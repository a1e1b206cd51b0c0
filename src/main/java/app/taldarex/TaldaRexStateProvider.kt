/*
 * Supplies State() as the starting state to BaseViewModel, whose other two type arguments are
 * Nothing.
 */
package app.taldarex

import app.mvi.BaseViewModel

class TaldaRexStateProvider : BaseViewModel<Nothing, State, Nothing>() {
    override fun createInitialState(): State {
        return State()
    }
}
