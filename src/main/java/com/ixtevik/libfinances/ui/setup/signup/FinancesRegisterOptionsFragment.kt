/*
 * Shows the sign-up options screen with the same lifecycle as the sign-in options fragment but a
 * longer layout check. It resolves a SignUpFragment.SignUpListener on attach and inflates
 * fragment_register_options. It then verifies seven child views in a fixed order and keeps the
 * root plus four of them in a RegisterOptionsBinding. onViewCreated attaches click listeners to
 * the two buttons and to the privacy and terms text views, each built from this fragment and an
 * integer.
 */
package com.ixtevik.libfinances.ui.setup.signup

import app.listeners2.ActionClickListener
import app.listeners2.MultiActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.internal.l0_2
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.lanvato.fiftytwoweeks.R
import zf.CommonUtils
import databinding.RegisterOptionsBinding
import myaccount.AccountClickListener
import app.signup.SignUpFragment

class FinancesRegisterOptionsFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: RegisterOptionsBinding? = null

    var listener: SignUpFragment.SignUpListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the host context, and attaching throws a
        // RuntimeException if neither implements the sign-up listener.
        listener = parentFragment as? SignUpFragment.SignUpListener ?: (context as? SignUpFragment.SignUpListener)
                ?: throw RuntimeException("$context must implement SignUpFragmentListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_options, container, false)
        // Every required child view must be present, otherwise report the first missing one
        var missingId = R.id.appCompatTextView2
        // The two text views and the flexbox are presence checks only; their references are
        // dropped and none of them is stored in the binding.
        if ((CommonUtils.findChildViewById(R.id.appCompatTextView2, view) as AppCompatTextView?) != null) {
            missingId = R.id.appCompatTextView3
            if ((CommonUtils.findChildViewById(R.id.appCompatTextView3, view) as AppCompatTextView?) != null) {
                missingId = R.id.flexboxLayout
                if ((CommonUtils.findChildViewById(R.id.flexboxLayout, view) as FlexboxLayout?) != null) {
                    missingId = R.id.registerButtonGoogle
                    val registerButtonGoogle = CommonUtils.findChildViewById(R.id.registerButtonGoogle, view) as MaterialButton?
                    if (registerButtonGoogle != null) {
                        missingId = R.id.registerButtonMoreOptions
                        val registerButtonMoreOptions = CommonUtils.findChildViewById(R.id.registerButtonMoreOptions, view) as MaterialButton?
                        if (registerButtonMoreOptions != null) {
                            // Each nested level sets missingId before its lookup, so the last
                            // value assigned names the failing view. For example, if only
                            // signInEmailTermsText is absent, every earlier check passed and
                            // missingId ends as signInEmailTermsText.
                            missingId = R.id.signInEmailPrivacyTextView
                            val signInEmailPrivacyTextView = CommonUtils.findChildViewById(R.id.signInEmailPrivacyTextView, view) as AppCompatTextView?
                            if (signInEmailPrivacyTextView != null) {
                                missingId = R.id.signInEmailTermsText
                                val signInEmailTermsText = CommonUtils.findChildViewById(R.id.signInEmailTermsText, view) as AppCompatTextView?
                                if (signInEmailTermsText != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    val layout = view as ConstraintLayout
                                    // The arguments follow the binding's order: root, Google
                                    // button, more-options button, privacy text, terms text.
                                    val binding = RegisterOptionsBinding(
                                            layout,
                                            registerButtonGoogle,
                                            registerButtonMoreOptions,
                                            signInEmailPrivacyTextView,
                                            signInEmailTermsText
                                    )
                                    // Stored so onViewCreated can reach the views; onDestroyView
                                    // sets it back to null.
                                    this.binding = binding
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling through from whichever check failed, since every successful path
        // returns earlier.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The more-options button gets code 1, while the Google button and both text links get 2,
        // each through a different listener class.
        binding!!.registerButtonMoreOptions.setOnClickListener(AccountClickListener(this, 1))
        binding!!.registerButtonGoogle.setOnClickListener(MultiActionClickListener(this, 2))
        binding!!.signInEmailPrivacyTextView.setOnClickListener(l0_2(this, 2))
        binding!!.signInEmailTermsText.setOnClickListener(ActionClickListener(this, 2))
    }
}
