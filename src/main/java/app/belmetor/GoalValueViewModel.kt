package app.belmetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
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
    val mutableValueState = c0_2<ValueEffect>()
    val valueState: LiveData<ValueEffect> = mutableValueState
    val mutableGoalTypeState: c0_2<DeleteResult> = c0_2()
    val goalTypeState: LiveData<DeleteResult> = mutableGoalTypeState
    val mutableSaveState: c0_2<UnitsResult> = c0_2()
    val saveState: LiveData<UnitsResult> = mutableSaveState
    val mutableDeleteState: c0_2<ValueSaveResult> = c0_2()
    val deleteState: LiveData<ValueSaveResult> = mutableDeleteState
    val mutableUnitsState: c0_2<SaveOutcome> = c0_2()
    val unitsState: LiveData<SaveOutcome> = mutableUnitsState

    /**
     * Public and mutable, so any holder of the ViewModel can flip it.
     */
    var firstLoad = true
}
