/*
 * Holds the summary screen's LiveData holders and a Calendar taken at construction, alongside a
 * WhenStartUseCase. No logic runs here, so whoever posts values writes to the same instances that
 * observers read. Name and content differ for two pairs: currentDate carries DialogState values,
 * and dialog carries ScreenEvent values.
 */
package app.summary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.whenstart.WhenStartUseCase
import java.util.Calendar

class SummaryViewModel(val interactor: WhenStartUseCase) : ViewModel() {
    /**
     * States
     */
    val mutableState = MutableLiveData<ScreenState>()
    /**
     * state, currentDate, dialog and events each expose the same instance as their mutable field.
     */
    val state: MutableLiveData<ScreenState> = mutableState

    /**
     * Dialogs
     */
    val mutableCurrentDate = MutableLiveData<DialogState>()
    /**
     * Carries DialogState values (an error or a dismissal), not dates.
     */
    val currentDate: MutableLiveData<DialogState> = mutableCurrentDate

    /**
     * Events
     */
    val mutableDialog = MutableLiveData<ScreenEvent>()
    /**
     * Carries ScreenEvent values, such as an error or a ShowDate.
     */
    val dialog: MutableLiveData<ScreenEvent> = mutableDialog
    val mutableEvents = MutableLiveData<LoadResult>()
    /**
     * Carries LoadResult values that track loading progress.
     */
    val events: MutableLiveData<LoadResult> = mutableEvents

    /**
     * Body
     */
    var calendar: Calendar = Calendar.getInstance()

}
