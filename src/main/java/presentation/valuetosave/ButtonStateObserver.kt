package presentation.valuetosave

import app.belmetor.UnitsResult
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Observer used to listen the set value activity button state
 */
class ButtonStateObserver(
    private val activity: ValueToSaveActivityV2
) : (UnitsResult) -> Unit {

    /**
     * The cancel button, which saves the amount and goes on, is disabled for Empty (invalid input)
     * and enabled for Loading (valid input), following AmountTextWatcher's mapping.
     */
    override fun invoke(state: UnitsResult) {
        when (state) {
            is UnitsResult.UnitsResultEmpty ->
                activity.binding.cancelButton.setEnabled(false)

            is UnitsResult.UnitsResultLoading ->
                activity.binding.cancelButton.setEnabled(true)

            is UnitsResult.Error ->
                a0_2.p().a(state.exception)

            else -> {}
        }
    }

}
