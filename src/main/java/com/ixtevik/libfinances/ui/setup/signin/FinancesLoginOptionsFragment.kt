/*
 * Shows the sign-in options screen. On attach it resolves a SignInFragment.SignInListener from the
 * parent fragment or the host context. It then inflates fragment_login_options, checks the
 * required children and wraps them in a LoginOptionsBinding. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated relies on it to attach click listeners to the
 * Google and more-options buttons.
 */
package com.ixtevik.libfinances.ui.setup.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.login.f_2
import com.google.android.material.button.MaterialButton
import com.lanvato.fiftytwoweeks.R
import zf.CommonUtils
import databinding.LoginOptionsBinding
import signin.SignInClickListener
import app.signin.SignInFragment

class FinancesLoginOptionsFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: LoginOptionsBinding? = null

    var listener: SignInFragment.SignInListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the host context, and if neither implements the
        // interface, attaching fails at once with a RuntimeException, so the listener is never
        // left null afterwards.
        listener = parentFragment as? SignInFragment.SignInListener ?: (context as? SignInFragment.SignInListener)
                ?: throw RuntimeException("$context must implement OnFragmentSignInListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater
                .inflate(R.layout.fragment_login_options, container, false)
        // Every required child view must be present, otherwise report the first missing one
        var missingId = R.id.appCompatTextView2
        // The text view is only checked for presence; its reference is discarded and it does not
        // go into the binding.
        if ((CommonUtils.findChildViewById(R.id.appCompatTextView2, view) as AppCompatTextView?) != null) {
            // missingId is moved forward just before each lookup, so if appCompatTextView2 is
            // found but registerButtonGoogle is not, the exception names registerButtonGoogle.
            missingId = R.id.registerButtonGoogle
            val registerButtonGoogle = CommonUtils.findChildViewById(R.id.registerButtonGoogle, view) as MaterialButton?
            if (registerButtonGoogle != null) {
                missingId = R.id.registerButtonMoreOptions
                val registerButtonMoreOptions = CommonUtils.findChildViewById(R.id.registerButtonMoreOptions, view) as MaterialButton?
                if (registerButtonMoreOptions != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val layout = view as ConstraintLayout
                    val binding = LoginOptionsBinding(
                            layout,
                            registerButtonGoogle,
                            registerButtonMoreOptions
                    )
                    // Kept for onViewCreated, which reads it with !!, and released in
                    // onDestroyView.
                    this.binding = binding
                    return layout
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DEFAULT_VALUE, which is 0, goes to the more-options listener and 1 goes to the Google
        // one; both are built with this fragment.
        binding!!.registerButtonMoreOptions.setOnClickListener(SignInClickListener(this, DEFAULT_VALUE))
        binding!!.registerButtonGoogle.setOnClickListener(f_2(this, 1))
    }
}
