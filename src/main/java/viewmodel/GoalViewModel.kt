package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.goal.model.GoalButtonState
import app.goal.model.GoalNavigationEvent
import app.goal.model.GoalResult
import app.prefs3.GoalStore

/**
 * The goal name step of the wizard: checks the name as it is typed, keeps it in the draft and
 * moves on to the progression type.
 */
class GoalViewModel(goalStore: GoalStore) : ViewModel() {

    val validator = GoalNameValidator()
    val detailViewModel = GoalNameDraft(goalStore)

    val events = MutableLiveData<GoalButtonState>()
    val enabledLiveData = events
    val resultLiveData = MutableLiveData<app.goal.model.GoalEffect>()
    val stateLiveData = MutableLiveData<app.goal.model.GoalViewState>()
    val navigationLiveData = MutableLiveData<GoalNavigationEvent>()
    /** The draft's name as the step opens, which the input shows through stateLiveData. */
    val viewStateLiveData = object : MutableLiveData<GoalViewState>() {
        override fun setValue(value: GoalViewState) {
            super.setValue(value)
            stateLiveData.setValue(
                when (value) {
                    is GoalViewState.Success -> app.goal.model.GoalViewState.Text(value.value)
                    is GoalViewState.Empty -> app.goal.model.GoalViewState.Reset
                    is GoalViewState.Error -> app.goal.model.GoalViewState.Error(value.error.message)
                }
            )
        }
    }
    val effectLiveData = MutableLiveData<GoalEffect>()

    /** A valid name is kept in the draft before the next step opens; an empty one stays here. */
    fun next(name: String?) {
        when (val result = validator.validate(name)) {
            is GoalResult.GoalResultError -> stateLiveData.setValue(app.goal.model.GoalViewState.Error(result.message))
            is GoalResult.Success -> {
                detailViewModel.name = name
                detailViewModel.save()
                navigationLiveData.setValue(GoalNavigationEvent.ToProgressionType)
            }
        }
    }
}
