package app.belmetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goal2.GoalRepository
import goaltype.GoalTypeInteractor
import app.resume.SaveOutcome

class GoalValueViewModel(private val valueInteractor: GoalRepository, private val goalTypeInteractor: GoalTypeInteractor) :
    ViewModel() {
    /**
     * Each screen state has a private mutable holder and a public read-only LiveData, so only this
     * ViewModel can post values.
     */
    private val mutableValueState = MutableLiveData<ValueEffect>()
    val valueState: LiveData<ValueEffect> = mutableValueState
    private val mutableGoalTypeState: MutableLiveData<DeleteResult> = MutableLiveData()
    val goalTypeState: LiveData<DeleteResult> = mutableGoalTypeState
    private val mutableSaveState: MutableLiveData<UnitsResult> = MutableLiveData()
    val saveState: LiveData<UnitsResult> = mutableSaveState
    private val mutableDeleteState: MutableLiveData<ValueSaveResult> = MutableLiveData()
    val deleteState: LiveData<ValueSaveResult> = mutableDeleteState
    private val mutableUnitsState: MutableLiveData<SaveOutcome> = MutableLiveData()
    val unitsState: LiveData<SaveOutcome> = mutableUnitsState

    /**
     * Public and mutable, so any holder of the ViewModel can flip it.
     */
    var firstLoad = true
}
