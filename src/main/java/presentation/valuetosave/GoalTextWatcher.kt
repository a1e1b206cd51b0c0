package presentation.valuetosave

import android.text.Editable
import android.text.TextWatcher
import app.goal2.GoalTargetResult
import app.belmetor.ValueSaveResult
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2

/**
 * Observer used to listen text update on input block
 */
class GoalTextWatcher(
    private val activity: ValueToSaveActivityV2
) : TextWatcher {

    override fun onTextChanged(
        value: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {}

    override fun beforeTextChanged(
        value: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {}

    /**
     * Recalculates the goal target after every edit. A null Editable is passed on as a null
     * amount.
     */
    override fun afterTextChanged(
        value: Editable?
    ) {
        // These are read at edit time, so firstLoad and the recurrence type reflect their
        // current values.
        val viewModel = activity.viewModel
        val goalRecurrenceType = activity.goalRecurrenceType
        viewModel.mutableDeleteState.setValue(
            try {
                viewModel.valueInteractor.formatGoalTarget(
                    value = value?.toString(),
                    yearly = viewModel.firstLoad,
                    goalRecurrenceType = goalRecurrenceType
                ).let { result ->
                    when (result) {
                        is GoalTargetResult.Empty ->
                            ValueSaveResult.ValueSaveResultEmpty

                        is GoalTargetResult.Success ->
                            ValueSaveResult.ShowCurrentValue(result.value)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from formatGoalTarget become an Error state instead of escaping
                // afterTextChanged.
                ValueSaveResult.Error(e)
            }
        )
    }
}
