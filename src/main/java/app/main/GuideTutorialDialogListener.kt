package app.main

import androidx.fragment.app.FragmentManager
import app.bottomsheet.NotificationBottomSheet
import app.prefs2.SharedPrefsHolder
import dv.f_2

/**
 * State listener of the goal-card tutorial prompt: a tap on the card keeps the tutorial on for the
 * goal detail; a tap outside or the timeout ends it and offers the reminder sheet.
 */
class GuideTutorialDialogListener(
    private val holder: SharedPrefsHolder,
    private val supportFragmentManager: FragmentManager
) : f_2.f_3 {
    override fun a(state: Int) {
        val sharedPref = holder.sharedPref
        // 3: focal pressed, 8: non-focal pressed, 10: shown for its time-out.
        when (state) {
            3 -> sharedPref.setTutorial(true)
            8, 10 -> {
                NotificationBottomSheet(true, null).show(supportFragmentManager, "dialogGoalDetail")
                sharedPref.setTutorial(false)
            }
        }
    }
}
