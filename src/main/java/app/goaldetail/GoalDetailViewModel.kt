package app.goaldetail

import app.goals.GoalAlarms
import app.goals.WeekComparator
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.launch
import app.goal3.ViewState
import service.GoalDeletionFailureListener
import app.goals.firestore.GoalFirestoreService
import app.goals.firestore.WeekGoalService
import usecase.ShowTutorialOnGoalDetailUseCase

class GoalDetailViewModel(
    val weekGoalService: WeekGoalService,
    val goalService: GoalFirestoreService,
    val showTutorialOnGoalDetailUseCase: ShowTutorialOnGoalDetailUseCase,
) : ViewModel() {
    val uiStateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * The read-only view is the same object cast to LiveData, not a copy.
     */
    val uiState = uiStateLiveData as LiveData<ViewState>
    val showTutorialLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The read-only view is the same object cast to LiveData, not a copy.
     */
    val showTutorial = showTutorialLiveData as LiveData<Boolean>

    /**
     * Falls back to a fresh ViewState when no value has been set yet.
     */
    fun currentState(): ViewState = uiState.value ?: ViewState()

    /**
     * Starts in loading state with the tutorial flag false. Both values are passed through j.
     */
    init {
        uiStateLiveData.value =
            currentState()
                .copy(isLoading = true)
        showTutorialLiveData.value = false
    }

    /**
     * The same state as uiState, under the name the screen observes.
     */
    val weekGoalsLiveData: LiveData<ViewState> get() = uiState

    /**
     * Reads the goal's week goals from Firestore, in week order, and ends the loading state.
     */
    fun launchLoad() {
        viewModelScope.launch {
            val weeks = weekGoalService.queryAllWeeks()
            uiStateLiveData.value = currentState().copy(
                data = weeks.sortedWith(WeekComparator()),
                isLoading = false,
                shouldShowEmptyState = weeks.isEmpty(),
            )
        }
    }

    /**
     * Stores the week goal as it stands, paid or not.
     */
    fun updateWeekGoal(weekGoal: WeekGoal) {
        weekGoalService.saveWeekGoal(weekGoal)
    }

    /**
     * A deposit was undone: its value leaves the saved total, the period counts as remaining again
     * and the goal is no longer finished.
     */
    fun updateGoal(goal: GoalFirebase, weekGoal: WeekGoal) {
        goal.valueSaved -= weekGoal.value ?: 0.0
        goal.weeksRemaining += 1
        goal.goalCompleted = null
        goalService.saveGoal(goal)
    }

    /**
     * A deposit was made: its value joins the saved total and one period fewer remains.
     */
    fun updateGoalState(goal: GoalFirebase, weekGoal: WeekGoal) {
        goal.valueSaved += weekGoal.value ?: 0.0
        goal.weeksRemaining -= 1
        goalService.saveGoal(goal)
    }

    fun deleteGoalAndCancelAlarm(goalId: String, context: Context) {
        viewModelScope.launch {
            var userReference: String? = ""
            // A NullPointerException while reading preferences leaves userReference as the empty
            // string.
            try {
                userReference = PreferenceManager.getDefaultSharedPreferences(goalService.context)
                    .getString("userReference", null)
            } catch (e: NullPointerException) {
                // the user reference stays empty when the preferences cannot be read
            }
            // The path is userReference, the file separator, then goals. Deletion failures go to
            // GoalDeletionFailureListener.
            FirebaseFirestore.getInstance()
                .collection("$userReference${File.separator}goals")
                .document(goalId)
                .delete()
                .addOnFailureListener(GoalDeletionFailureListener())
            // The alarm is cancelled right after the delete is issued, without waiting for the
            // delete to finish.
            GoalAlarms.cancelAlarm(context, goalId)
        }
    }

    class GoalDetailViewModelFactory(
        private val weekGoalService: WeekGoalService,
        private val goalService: GoalFirestoreService,
        private val showTutorialOnGoalDetailUseCase: ShowTutorialOnGoalDetailUseCase,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked. Every request returns a GoalDetailViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            GoalDetailViewModel(
                weekGoalService,
                goalService,
                showTutorialOnGoalDetailUseCase,
            ) as T
    }
}
