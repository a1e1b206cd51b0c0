package zj

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterEmailFragment
import com.lanvato.fiftytwoweeks.R

/**
 * Runs once the email sign-up form has settled: puts the cursor in the name field and opens the
 * keyboard. Without a view nothing happens.
 */
class CheckRunnable(private val fragment: FinancesRegisterEmailFragment) : Runnable {
    override fun run() {
        val input = fragment.view?.findViewById<View>(R.id.signUpNameInput) ?: return
        input.requestFocus()
        val keyboard = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
