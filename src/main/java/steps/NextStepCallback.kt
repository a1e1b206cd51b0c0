package steps

import androidx.fragment.app.FragmentManager
import app.bottomsheet.NotificationBottomSheet
import app.prefs2.SharedPrefsHolderB
import dv.f_2

/**
 * Follows the tutorial prompt of the goal editor: state 3 (shown) keeps the tutorial on; states 8
 * and 10 (dismissed) end it and show the notification sheet.
 */
class NextStepCallback(
    private val tutorial: SharedPrefsHolderB,
    private val supportFragmentManager: FragmentManager
) : f_2.f_3 {
    override fun a(state: Int) {
        val sharedPref = tutorial.sharedPref
        when (state) {
            3 -> sharedPref.setTutorial(true)
            8, 10 -> {
                NotificationBottomSheet(true, null).show(supportFragmentManager, "dialogGoalDetail")
                sharedPref.setTutorial(false)
            }
        }
    }
}
