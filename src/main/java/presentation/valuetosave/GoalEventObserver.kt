/*
 * Shows a ValueSaveResult in the activity's hint text: the empty result displays a dash, a
 * current-value result displays its value, an error is handed to a0_2.p().a, and other subtypes
 * change nothing.
 */
package presentation.valuetosave

import app.belmetor.ValueSaveResult
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Observer that shows the computed value on the hint text
 */
class GoalEventObserver(
    private val activity: ValueToSaveActivityV2
) : (ValueSaveResult) -> Unit {

    override fun invoke(event: ValueSaveResult) {
        when (event) {
            is ValueSaveResult.ValueSaveResultEmpty ->
                activity.binding.hintText.setText(
                    "-"
                )

            is ValueSaveResult.ShowCurrentValue ->
                activity.binding.hintText.setText(event.value)

            is ValueSaveResult.Error ->
                a0_2.p().a(event.exception)

            else -> {}
        }
    }
}
