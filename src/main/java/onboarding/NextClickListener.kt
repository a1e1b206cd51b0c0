package onboarding

import android.view.View
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2

/**
 * One click listener for several wizard buttons, told apart by kind. Kind 5 is the start date
 * step's back button, which reopens the amount step.
 */
class NextClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> (target as WhenStartActivityV2).onBackPressed()
        }
    }
}
