package onboarding

import android.view.View
import com.ixtevik.libfinances.ui.setup.signup.FinancesSignUpMoreOptionsFragment

/**
 * No-account choice of the sign-up options; the host carries on without an account.
 */
class OptionClickListener(
    private val fragment: FinancesSignUpMoreOptionsFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.listener?.onContinueWithoutAccount()
    }
}
