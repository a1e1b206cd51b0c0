package app.reminder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goal3.GoalRecurrenceType
import app.reminder.ReminderGateway
import app.reminder.SetupResult
import com.lanvato.fiftytwoweeks.R

/**
 * The reminder step of the new goal: the screen fills the hour, day and picked-time states from
 * the repository, and saveReminder stores the hour once one is chosen.
 */
class ReminderViewModel(reminderGateway: ReminderGateway) : ViewModel() {

    val repository: ReminderGateway = reminderGateway

    /** The hour shown and saved; null until one is loaded or picked. */
    var hour: String? = null

    val mutableHourState = MutableLiveData<HourState>()
    val hourState: LiveData<HourState> = mutableHourState

    val mutableDayState = MutableLiveData<DayState>()
    val dayState: LiveData<DayState> = mutableDayState

    val mutableTimeSetState = MutableLiveData<TimeSetState>()
    val timeSetState: LiveData<TimeSetState> = mutableTimeSetState

    private val mutableErrorMessageState = MutableLiveData<Int?>()
    val errorMessageState: LiveData<Int?> = mutableErrorMessageState

    private val mutableNextStepState = MutableLiveData<Boolean>()
    val nextStepState: LiveData<Boolean> = mutableNextStepState

    /**
     * Without an hour the screen gets a message and stays; with one the hour is stored and the
     * step is done. The day was stored by the start-date step before.
     */
    fun saveReminder(goalRecurrenceType: GoalRecurrenceType) {
        val selectedHour = hour
        when (repository.validateHour(selectedHour)) {
            SetupResult.Missing -> mutableErrorMessageState.value = R.string.reminder_hour_missing
            SetupResult.Present -> {
                repository.setSelectedHour(selectedHour!!)
                mutableNextStepState.value = true
            }
        }
    }
}
