package app.belmetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goal2.GoalRepository
import app.goaltype.GoalTypeInteractor
import app.resume.SaveOutcome

class GoalValueViewModel(val valueInteractor: GoalRepository, val goalTypeInteractor: GoalTypeInteractor) :
    ViewModel() {
    /**
     * Each screen state has a mutable holder, which the screen, its text watchers and its save
     * click post to, and a read-only LiveData for the observers.
     */
    val mutableValueState = MutableLiveData<ValueEffect>()
    val valueState: LiveData<ValueEffect> = mutableValueState
    val mutableGoalTypeState: MutableLiveData<DeleteResult> = MutableLiveData()
    val goalTypeState: LiveData<DeleteResult> = mutableGoalTypeState
    val mutableSaveState: MutableLiveData<UnitsResult> = MutableLiveData()
    val saveState: LiveData<UnitsResult> = mutableSaveState
    val mutableDeleteState: MutableLiveData<ValueSaveResult> = MutableLiveData()
    val deleteState: LiveData<ValueSaveResult> = mutableDeleteState
    val mutableUnitsState: MutableLiveData<SaveOutcome> = MutableLiveData()
    val unitsState: LiveData<SaveOutcome> = mutableUnitsState

    /**
     * Public and mutable, so any holder of the ViewModel can flip it.
     */
    var firstLoad = true
}
