/*
 * Shows the sign-up "more options" screen. It reuses MoreOptionsBinding and follows the same
 * attach, inflate and clear lifecycle as the sign-in variant. It resolves a
 * SignUpFragment.SignUpListener and wires both option buttons to onboarding listener classes built
 * with this fragment and code 1.
 */
package com.ixtevik.libfinances.ui.setup.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.MoreOptionsBinding
import app.onboarding.ExitClickListener
import onboarding.OptionClickListener
import app.signup.SignUpFragment

class FinancesSignUpMoreOptionsFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: MoreOptionsBinding? = null

    var listener: SignUpFragment.SignUpListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface wins over the host context; otherwise
        // attaching throws a RuntimeException.
        listener = parentFragment as? SignUpFragment.SignUpListener
                ?: (context as? SignUpFragment.SignUpListener)
                ?: throw RuntimeException("$context must implement OnSignUpItemClickedListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreOptionsBinding.inflate(inflater, container)
        // The inflated root becomes the fragment view, and the binding must stay set until
        // onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the fragment's view is gone, even
        // though the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons pass code 1 but use different listener classes.
        binding!!.firstOptionButton.setOnClickListener(ExitClickListener(this, 1))
        binding!!.secondOptionButton.setOnClickListener(OptionClickListener(this, 1))
    }
}
