/*
 * Re-validates the goal input after every edit and publishes the matching button state through the
 * view model's events with setValue: a GoalResultError yields Disabled and a Success yields
 * Enabled.
 */
package app.goal

import android.text.Editable
import android.text.TextWatcher
import app.goal.model.GoalButtonState
import app.goal.model.GoalResult
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2

class GoalTextWatcher(private val activity: GoalActivityV2) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // An absent Editable becomes a null value, so the validator is handed null rather than any
        // text.
        val value = s?.toString()
        val viewModel = this@GoalTextWatcher.activity.getViewModel()
        // Obtém o resultado do usecase
        viewModel.events.setValue(
                when (viewModel.validator.validate(value)) {
                    is GoalResult.GoalResultError -> GoalButtonState.Disabled
                    is GoalResult.Success    -> GoalButtonState.Enabled
                }
        )
    }
}
