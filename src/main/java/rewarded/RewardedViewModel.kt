/*
 * View model for the rewarded screen whose initial state is a default RewardedUiState.
 */
package rewarded

import app.mvi.BaseViewModel
import app.mvi.UiState
import app.util2.SettingsRepositorySource

class RewardedViewModel(val interactor: SettingsRepositorySource) : BaseViewModel<Nothing, UiState, Nothing>() {

    override fun createInitialState(): UiState =
        RewardedUiState()

}
