package com.facebook.login

import android.view.View
import com.ixtevik.libfinances.ui.setup.signin.FinancesLoginOptionsFragment

/**
 * Google button of the sign-in choices; the host runs the Google sign-in.
 */
class f_2(
    private val fragment: FinancesLoginOptionsFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.listener?.signInWithGoogle()
    }
}
