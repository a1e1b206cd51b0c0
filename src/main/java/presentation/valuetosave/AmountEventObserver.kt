/*
 * Applies each ValueEffect to the activity's value input: an empty effect clears the field, a
 * current-value effect writes its text, an error goes to a0_2.p().a, and any other subtype is
 * ignored.
 */
package presentation.valuetosave

import app.belmetor.ValueEffect
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Observer that updates the value input from value effects
 */
class AmountEventObserver(
    private val activity: ValueToSaveActivityV2
) : (ValueEffect) -> Unit {

    override fun invoke(event: ValueEffect) {
        when (event) {
            is ValueEffect.ValueEffectEmpty ->
                activity.binding.valueInputText.setText(null)

            is ValueEffect.ShowCurrentValue ->
                activity.binding.valueInputText.setText(event.value)

            is ValueEffect.Error ->
                a0_2.p().a(event.exception)

            else -> {}
        }
    }
}
