package app.taldarex

import app.mvi.BaseViewModel
import mvi.MviState

class TaldaRexStateProvider : BaseViewModel() {
    /**
     * Starts from State() with every field at its default value.
     */
    override fun createInitialState(): MviState {
        return State()
    }
}
