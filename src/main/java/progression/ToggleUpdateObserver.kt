package progression

import androidx.lifecycle.Observer
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity

/** Continue is enabled once an option is on. */
class ToggleUpdateObserver(private val activity: ProgressionTypeActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.continueButton.isEnabled = value
    }
}
