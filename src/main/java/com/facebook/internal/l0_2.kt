package com.facebook.internal

import android.view.View
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterOptionsFragment

/**
 * Privacy link of the sign-up choices; the host opens the page for the key "PRIVACY", as the
 * email form's link does.
 */
class l0_2(
    private val fragment: FinancesRegisterOptionsFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.listener?.termsAndPrivacyNavigate("PRIVACY")
    }
}
