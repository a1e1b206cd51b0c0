/*
 * Validates the value text after each edit and publishes the outcome as a UnitsResult on the view
 * model's mutableSaveState; only afterTextChanged does work, the other two callbacks are empty.
 */
package presentation.valuetosave

import android.text.Editable
import android.text.TextWatcher
import app.goal2.ValidationResult
import app.belmetor.UnitsResult
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2

/**
 * Observer used to listen text update on Edit Value
 */
class AmountTextWatcher(
    private val activity: ValueToSaveActivityV2
) : TextWatcher {

    override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(value: Editable?) {
        activity.viewModel.mutableSaveState.setValue(
            try {
                // Invalid input maps to UnitsResultEmpty and valid input to UnitsResultLoading,
                // the two states ButtonStateObserver turns into a disabled or enabled cancel
                // button; a null Editable passes null to validateGoal.
                activity.viewModel.valueInteractor
                    .validateGoal(value = value?.toString())
                    .let { result ->
                        when (result) {
                            is ValidationResult.Invalid -> UnitsResult.UnitsResultEmpty
                            is ValidationResult.Valid -> UnitsResult.UnitsResultLoading
                        }
                    }
            } catch (e: Exception) {
                UnitsResult.Error(e)
            }
        )
    }

}
