package app.summary.viewmodel

import androidx.lifecycle.c0_2
import androidx.lifecycle.ViewModel
import app.whenstart.WhenStartUseCase
import java.util.Calendar

class SummaryViewModel(val interactor: WhenStartUseCase) : ViewModel() {
    /**
     * States
     */
    val mutableState = c0_2<ScreenState>()
    /**
     * state, currentDate, dialog and events each expose the same instance as their mutable field.
     */
    val state: c0_2<ScreenState> = mutableState

    /**
     * Dialogs
     */
    val mutableCurrentDate = c0_2<DialogState>()
    val currentDate: c0_2<DialogState> = mutableCurrentDate

    /**
     * Events
     */
    val mutableDialog = c0_2<ScreenEvent>()
    val dialog: c0_2<ScreenEvent> = mutableDialog
    val mutableEvents = c0_2<LoadResult>()
    val events: c0_2<LoadResult> = mutableEvents

    /**
     * Body
     */
    var calendar: Calendar = Calendar.getInstance()

}
