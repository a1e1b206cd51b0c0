/*
 * Turns each ActionEvent of the progression type step into a call on its activity; ShowRewardedAd,
 * the only case, calls requestAndShowAd.
 */
package progression

import androidx.lifecycle.Observer
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import viewmodel.ActionEvent

/** Runs the step's requests on the screen. */
class ActionEventObserver(private val activity: ProgressionTypeActivity) : Observer<ActionEvent> {
    override fun onChanged(value: ActionEvent) {
        when (value) {
            ActionEvent.ShowRewardedAd -> activity.requestAndShowAd()
        }
    }
}
