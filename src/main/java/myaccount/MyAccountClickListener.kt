package myaccount

import android.content.Intent
import android.view.View
import app.bottomsheet.GoalFinishedBottomSheet
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lanvato.fiftytwoweeks.presentation.views.GoalActivity
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.StepZeroActivity

/**
 * Click handler shared by several screens; the type selects the action, and the target must be
 * the class that the type's case casts to.
 */
class MyAccountClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // New goal from the finished-goal sheet: the goal creation the home starts, new or old
            // flow by the same remote flag, then the sheet closes.
            2 -> {
                val sheet = target as GoalFinishedBottomSheet
                val flow = if (Firebase.remoteConfig.getBoolean("goal_creation_flow_refactored_enabled")) {
                    StepZeroActivity::class.java
                } else {
                    GoalActivity::class.java
                }
                sheet.startActivity(Intent(sheet.requireContext(), flow))
                sheet.dismiss()
            }
        }
    }
}
