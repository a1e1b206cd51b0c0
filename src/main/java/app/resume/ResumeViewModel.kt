/*
 * ViewModel that saves a goal through ResumeInteractor and derives note and label text from
 * GoalRepository, publishing each result as LiveData. saveGoal launches in viewModelScope, sets
 * saveState to Loading then Done, and then posts a GoalCreatedState built from the save result.
 * valueResult listens to valueState and outcome, and each change to either runs refreshGoalData.
 * That method reads the shared fields dateKey, isActive and frequency, sets both valueResult and
 * reminderResult, and may overwrite savedGoal, which the next saveGoal call sends.
 */
package app.resume

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import viewmodel.GoalNameDraft
import app.goal2.GarroVelResult
import app.goal2.GoalRepository
import app.goal2.GoalTargetResult
import app.goal3.GoalRecurrenceType
import app.goaltype.GoalTypeInteractor
import app.reminder.ReminderGateway
import app.whenstart.WhenStartUseCase
import goals.ResumeInteractor
import goals.ResumeSaveResult
import kotlinx.coroutines.launch

class ResumeViewModel(
    val goalInteractor: GoalNameDraft,
    val whenStartInteractor: WhenStartUseCase,
    val valueInteractor: GoalRepository,
    val reminderInteractor: ReminderGateway,
    val goalTypeInteractor: GoalTypeInteractor,
    private val resumeInteractor: ResumeInteractor
) : ViewModel() {

    private val mutableSaveState = MutableLiveData<SaveStatus>()
    val saveState: MutableLiveData<SaveStatus> = mutableSaveState
    private val mutableSaveResult = MutableLiveData<GoalCreatedState>()
    val saveResult: MutableLiveData<GoalCreatedState> = mutableSaveResult
    private val mutableGoalState = MutableLiveData<GoalState>()
    val goalState: MutableLiveData<GoalState> = mutableGoalState
    private val mutableDateState = MutableLiveData<DateState>()
    val dateState: MutableLiveData<DateState> = mutableDateState
    private val mutableDateAction = MutableLiveData<DateAction>()
    val dateAction: MutableLiveData<DateAction> = mutableDateAction
    private val mutableValueState = MutableLiveData<ValueState>()
    val valueState: MutableLiveData<ValueState> = mutableValueState
    private val mutableResumeState = MutableLiveData<ReminderState>()
    val resumeState: MutableLiveData<ReminderState> = mutableResumeState
    private val mutableHourState = MutableLiveData<HourState>()
    val hourState: MutableLiveData<HourState> = mutableHourState
    private val mutableOutcome = MutableLiveData<SaveOutcome>()
    val outcome: MutableLiveData<SaveOutcome> = mutableOutcome
    /**
     * MediatorLiveData so it can observe valueState and outcome; reminderResult is set in the same
     * refresh but has no sources of its own.
     */
    private val mutableValueResult = MediatorLiveData<NoteState>()
    val valueResult: MediatorLiveData<NoteState> = mutableValueResult
    private val mutableReminderResult = MediatorLiveData<LabelState>()
    val reminderResult: MediatorLiveData<LabelState> = mutableReminderResult

    /**
     * Read at call time by saveGoal and refreshGoalData, so set them before either runs.
     */
    var dateKey: String? = null
    var savedGoal: String? = null
    var savedUnit: String? = null
    /**
     * WEEKLY unless a caller changes it; passed both to the save call and to both repository
     * formatting calls.
     */
    var frequency: GoalRecurrenceType = GoalRecurrenceType.WEEKLY
    var isActive: Boolean = true

    init {
        // Either source changing calls refreshGoalData, which reads both current values itself, so
        // the order in which they arrive does not matter.
        valueResult.addSource(valueState) { refreshGoalData() }
        valueResult.addSource(outcome) { refreshGoalData() }
    }

    fun saveGoal() {
        viewModelScope.launch {

            // Set before the save call, so observers see Loading while it runs.
            mutableSaveState.value = SaveStatus.Loading

            // Exceptions from the interactor become GoalCreatedState.Error instead of ending
            // the coroutine.
            val newResult: GoalCreatedState = try {
                // Progressive and Constant copy the same three fields from the result; only the
                // resulting state type differs.
                when (val saveResult = resumeInteractor.saveGoal(savedGoal, savedUnit, frequency)) {

                    is ResumeSaveResult.SuccessProgressive -> {
                        GoalCreatedState.Progressive(
                            firebase = saveResult.goalFirebase,
                            hour = saveResult.hourReminder,
                            weekday = saveResult.weekDay
                        )
                    }
                    is ResumeSaveResult.SuccessConstant -> {
                        GoalCreatedState.Constant(
                            firebase = saveResult.goalFirebase,
                            hour = saveResult.hourReminder,
                            weekday = saveResult.weekDay
                        )
                    }

                }

            } catch (e: Exception) {
                GoalCreatedState.Error(e)
            } finally {
                // Runs after success and failure alike, so saveState reaches Done before
                // saveResult is posted.
                mutableSaveState.value = SaveStatus.Done
            }

            mutableSaveResult.value = newResult
        }
    }

    /**
     * Does nothing unless valueState holds ShowCurrentValue and outcome is Loading or Saved;
     * otherwise both results keep their last values.
     */
    private fun refreshGoalData() {
        val currentState = mutableValueState.value
        val currentOutcome = mutableOutcome.value
        if (currentState is ValueState.ShowCurrentValue && (currentOutcome is SaveOutcome.Loading || currentOutcome is SaveOutcome.Saved)) {
            val result = try {
                when (val result = valueInteractor.formatGoalTarget(dateKey, isActive, frequency)) {
                    is GoalTargetResult.Empty   -> NoteState.Idle
                    is GoalTargetResult.Success -> {

                        // Side effect: the formatted target replaces savedGoal, so a later
                        // saveGoal sends this text in place of the earlier value.
                        savedGoal = result.value
                        NoteState.ShowNote(result.value)
                    }
                }
            } catch (e: Exception) {
                NoteState.Error(e)
            }
            // Set before formatGoal runs, so valueResult observers can see the new note while
            // reminderResult still holds the old label.
            mutableValueResult.value = result
            val reminderResult = try {
                // Has its own try, so a failure in formatGoalTarget does not skip this call.
                when (val result = valueInteractor.formatGoal(dateKey, isActive, frequency)) {
                    is GarroVelResult.Empty   -> LabelState.Idle
                    is GarroVelResult.Success -> LabelState.ShowLabel(result.value)
                }
            } catch (e: Exception) {
                LabelState.Error(e)
            }
            mutableReminderResult.value = reminderResult
        }
    }
}
