/*
 * Holds the rewarded-ad screen state as one nested loading record whose defaults mean no ad
 * requested, fetched or rewarded, with an empty placeholder as ad kind.
 */
package rewarded

import app.mvi.UiState
import app.marker.Placeholder
import app.marker.Placeholder.EmptyPlaceholder

data class RewardedUiState(
    val rewardedLoadingState: RewardedLoadingState = RewardedLoadingState()
) : UiState {

    override fun toString(): String = "State(rewardedLoadingState=$rewardedLoadingState)"

    data class RewardedLoadingState(
        val adKind: Placeholder = EmptyPlaceholder,
        val hasEarnedReward: Boolean = false,
        val hasFetchedTheResult: Boolean = false,
        val hasRequestedAd: Boolean = false
    )

}
