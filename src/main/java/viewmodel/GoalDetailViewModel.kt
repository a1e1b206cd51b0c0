package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The progression type step: which option is on, the banner, and the reward that unlocks the
 * constant option. Every toggle change is kept in the draft.
 */
class GoalDetailViewModel(val repository: ProgressionRepository) : ViewModel() {

    var paidIsActive = false
    var premiumIsActive = false

    val mutableToggleState = MutableLiveData<ToggleState>()
    val toggleState: MutableLiveData<ToggleState> = mutableToggleState
    val toggleUpdate = MutableLiveData<Boolean>()
    val mutableBannerState = MutableLiveData<BannerState>()
    val bannerState: MutableLiveData<BannerState> = mutableBannerState
    val mutableUnlockResult = MutableLiveData<UnlockResult>()
    val unlockResult: MutableLiveData<UnlockResult> = mutableUnlockResult
    val actionEvent = MutableLiveData<ActionEvent>()

    /** Keeps the chosen option and tells the screen whether it may go on. */
    fun notifyToggleUpdate() {
        repository.saveGoalType(paidIsActive, premiumIsActive)
        toggleUpdate.value = paidIsActive || premiumIsActive
    }
}
