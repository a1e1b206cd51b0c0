/*
 * Applies the ToggleState the step opens with to the activity's binding. Premium and Paid each set
 * their own flag to true, None changes nothing, and an Error's exception goes to the activity's
 * reporter.
 */
package progression

import androidx.lifecycle.Observer
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import viewmodel.ToggleState

/** Checks the option kept in the draft when the step opens. */
class ToggleStateObserver(private val activity: ProgressionTypeActivity) : Observer<ToggleState> {
    override fun onChanged(value: ToggleState) {
        when (value) {
            ToggleState.Premium -> activity.binding.setIsPremium(true)
            ToggleState.Paid -> activity.binding.setIsPaid(true)
            ToggleState.None -> Unit
            is ToggleState.Error -> activity.reporter.log(value.error)
        }
    }
}
