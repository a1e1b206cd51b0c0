/*
 * Starts the base view model from a State with all default values.
 */
package app.share

import app.data.ControllerRepository
import app.mvi.BaseViewModel

class ShareViewModel(
    private val interactor: ControllerRepository,
    ) : BaseViewModel<Nothing, State, Nothing>() {

    override fun createInitialState(): State = State()
}
