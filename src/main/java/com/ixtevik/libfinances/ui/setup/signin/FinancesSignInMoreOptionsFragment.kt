/*
 * Shows the sign-in "more options" screen. It resolves a SignInFragment.SignInListener on attach
 * and inflates a MoreOptionsBinding in onCreateView. In onViewCreated it wires both option buttons
 * to listeners built from this fragment and a number, so the binding must be set before that call.
 */
package com.ixtevik.libfinances.ui.setup.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks.ViewClickListener
import databinding.MoreOptionsBinding
import app.listeners.ViewClickListener as ButtonClickListener
import app.signin.SignInFragment

class FinancesSignInMoreOptionsFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: MoreOptionsBinding? = null

    var listener: SignInFragment.SignInListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the same parent-then-context order as the other sign-in screen and throws during
        // attach when neither implements the listener.
        listener = parentFragment as? SignInFragment.SignInListener ?: (context as? SignInFragment.SignInListener)
                ?: throw RuntimeException("$context must implement OnFragmentSignInListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreOptionsBinding.inflate(inflater, container)
        // The binding's root becomes the fragment's view, and the !! depends on the assignment
        // just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two different ViewClickListener classes are used, the second under the alias
        // ButtonClickListener; the second button gets code 1 and the first gets code 3.
        binding!!.secondOptionButton.setOnClickListener(ViewClickListener(this, 1))
        binding!!.firstOptionButton.setOnClickListener(ButtonClickListener(this, 3))
    }
}
