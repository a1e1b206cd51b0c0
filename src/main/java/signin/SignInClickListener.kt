package signin

import android.view.View
import com.ixtevik.libfinances.ui.setup.signin.FinancesLoginOptionsFragment
import com.ixtevik.libfinances.ui.setup.signin.FinancesSignInMoreOptionsFragment

/**
 * More options of the sign-in choices: the email and no-account choices take the place of the
 * first choices in the same container, and Back returns to them.
 */
class SignInClickListener(
    private val fragment: FinancesLoginOptionsFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, FinancesSignInMoreOptionsFragment())
            .addToBackStack(null)
            .commit()
    }
}
