package yj

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixtevik.libfinances.ui.setup.signin.FinancesLoginEmailFragment
import com.lanvato.fiftytwoweeks.R

/**
 * Runs once the email sign-in form has settled: puts the cursor in the email field and opens the
 * keyboard. Without a view nothing happens.
 */
class CheckRunnable(private val fragment: FinancesLoginEmailFragment) : Runnable {
    override fun run() {
        val input = fragment.view?.findViewById<View>(R.id.signInEmailInput) ?: return
        input.requestFocus()
        val keyboard = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
