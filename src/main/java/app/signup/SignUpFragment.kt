/*
 * Hosts the sign-up screen. It inflates the layout, checks that the required views exist and wraps
 * them in a SignUpBinding. It then wires the back and toolbar buttons to a SignUpListener, which
 * onAttach takes from the parent fragment or else from the hosting context. onViewCreated passes
 * the binding to the listener, and onDestroyView drops it, so the binding is valid only between
 * onCreateView and onDestroyView.
 */
package app.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.button.MaterialButton
import com.lanvato.fiftytwoweeks.R
import databinding.SignUpBinding

class SignUpFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, and the !! uses below throw if
     * it is read outside that window.
     */
    private var binding: SignUpBinding? = null
    /**
     * Exposed as a plain Java field; onAttach sets it and the click handlers read it.
     */
    @JvmField
    var listener: SignUpListener? = null

    interface SignUpListener {
        fun onBindingReady(binding: SignUpBinding)
        fun onLoadingChanged()
        fun onSignUpDone()
        fun onSignInClicked()
        fun onBackPressed()
        fun onNavigateUp(): Boolean
        fun onContinueWithoutAccount()
        fun signInWithEmail(view: View)
        fun termsAndPrivacyNavigate(key: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parentFragment = parentFragment

        // A parent fragment that implements the interface is preferred over the context; if
        // neither implements it, attaching fails with a RuntimeException.
        listener =
            parentFragment as? SignUpListener
                ?: context as? SignUpListener
                ?: throw RuntimeException(
                    "$context must implement SignUpFragmentListener"
                )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sign_up, container, false)

        // The nav host is only checked for presence and is not stored in the binding.
        if (view.findViewById<FragmentContainerView>(R.id.navHostSignUp) == null) {
            throw missingView(view, R.id.navHostSignUp)
        }

        val signInBack = view.findViewById<AppCompatImageView>(R.id.signInBack)
                ?: throw missingView(view, R.id.signInBack)

        val signUpLayoutLoading = view.findViewById<FrameLayout>(R.id.signUpLayoutLoading)
                ?: throw missingView(view, R.id.signUpLayoutLoading)

        val signUpProgress = view.findViewById<ProgressBar>(R.id.signUpProgress)
                ?: throw missingView(view, R.id.signUpProgress)

        val signUpToolbarButton =
                view.findViewById<MaterialButton>(R.id.signUpToolbarButton)
                        ?: throw missingView(view, R.id.signUpToolbarButton)

        // The cast assumes the inflated root is a CoordinatorLayout; any other root type throws
        // ClassCastException.
        binding = SignUpBinding(
            alertContainer      = view as CoordinatorLayout,
            signInBack          = signInBack,
            signUpLayoutLoading = signUpLayoutLoading,
            signUpProgress      = signUpProgress,
            signUpToolbarButton = signUpToolbarButton
        )

        return binding!!.alertContainer
    }

    // Builds the error thrown when a required view of the layout is absent.
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName turns the id into its full resource name, so the message names the view
        // instead of showing a raw number.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.signInBack.setOnClickListener { listener?.onNavigateUp() }
        binding!!.signUpToolbarButton.setOnClickListener { listener?.onSignUpDone() }

        listener?.onBindingReady(binding!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
