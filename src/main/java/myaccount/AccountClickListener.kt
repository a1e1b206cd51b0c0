package myaccount

import android.content.Intent
import android.view.View
import com.ixtevik.libfinances.ui.privacy.PrivacyPolicyActivity
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterOptionsFragment
import com.ixtevik.libfinances.ui.setup.signup.FinancesSignUpMoreOptionsFragment
import com.lanvato.fiftytwoweeks.presentation.views.IntroActivity

/**
 * One click listener for two screens, told apart by type: 1 is the more-options button of the
 * sign-up choices, 3 the terms link of the intro's account sheet.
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
            3 -> {
                val activity = target as IntroActivity
                activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            }
        }
    }
}
