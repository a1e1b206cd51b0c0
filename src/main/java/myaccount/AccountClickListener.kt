package myaccount

import android.content.Intent
import android.view.View
import app.bottomsheet.GoalFinishedBottomSheet
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixtevik.libfinances.ui.privacy.PrivacyPolicyActivity
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterOptionsFragment
import com.ixtevik.libfinances.ui.setup.signup.FinancesSignUpMoreOptionsFragment
import com.lanvato.fiftytwoweeks.presentation.views.GoalActivity
import com.lanvato.fiftytwoweeks.presentation.views.IntroActivity
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.StepZeroActivity

/**
 * One click listener for three screens, told apart by type: 1 is the more-options button of the
 * sign-up choices, 2 the new-goal button of the finished-goal sheet, 3 the terms link of the
 * intro's account sheet.
 */
class AccountClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> {
                // The email and no-account choices take the place of the first choices; Back
                // returns to them.
                val fragment = target as FinancesRegisterOptionsFragment
                fragment.parentFragmentManager.beginTransaction()
                    .replace(fragment.id, FinancesSignUpMoreOptionsFragment())
                    .addToBackStack(null)
                    .commit()
            }
            2 -> {
                // The goal creation the home starts, new or old flow by the same remote flag, then
                // the sheet closes.
                val sheet = target as GoalFinishedBottomSheet
                val flow = if (Firebase.remoteConfig.getBoolean("goal_creation_flow_refactored_enabled")) {
                    StepZeroActivity::class.java
                } else {
                    GoalActivity::class.java
                }
                sheet.startActivity(Intent(sheet.requireContext(), flow))
                sheet.dismiss()
            }
            3 -> {
                val activity = target as IntroActivity
                activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            }
        }
    }
}
