/*
 * Maps each BannerState onto the activity's banner view. Only Visible shows it, while Hidden and
 * Error set it to GONE, and an Error's exception also goes to the activity's reporter.
 */
package progression

import android.view.View
import androidx.lifecycle.Observer
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import viewmodel.BannerState

/** Shows or hides the banner; an error hides it. */
class BannerStateObserver(private val activity: ProgressionTypeActivity) : Observer<BannerState> {
    override fun onChanged(value: BannerState) {
        activity.binding.bannerView.visibility = if (value == BannerState.Visible) View.VISIBLE else View.GONE
        if (value is BannerState.Error) activity.reporter.log(value.error)
    }
}
