/*
 * Sign-in screen fragment that finds its callback on attach, binds its views by hand in
 * onCreateView and then wires the back and sign-up buttons. The binding lives only between
 * onCreateView and onDestroyView, and once the click listeners are set it is passed to
 * SignInListener.onViewBound so the callback can use the views. A missing required view, or a host
 * without SignInListener, stops the fragment with an exception.
 */
package app.signin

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
import app.listeners.ActionClickListener
import app.listeners.SettingsClickListener
import zf.CommonUtils
import databinding.SignInBinding

class SignInFragment :
    Fragment() {
    /**
     * Non-null only from a successful onCreateView until onDestroyView; the !! reads in
     * onViewCreated rely on that window.
     */
    var binding: SignInBinding? = null
    @JvmField
    var listener: SignInListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers an enclosing fragment over the hosting context; if neither implements
        // SignInListener, attaching throws and the fragment cannot be added.
        listener = parentFragment as? SignInListener
            ?: (context as? SignInListener
                ?: throw RuntimeException("$context must implement OnFragmentSignInListener"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)
        // Binds the views by hand; the id of the first missing view goes into the error.
        var id = R.id.navHostSignIn
        // The nav host container is only checked for presence and is not stored in the binding.
        if ((CommonUtils.findChildViewById(R.id.navHostSignIn, view) as FragmentContainerView?) != null) {
            id = R.id.signInBack
            val signInBack = CommonUtils.findChildViewById(R.id.signInBack, view) as AppCompatImageView?
            if (signInBack != null) {
                id = R.id.signInLayoutLoading
                val signInLayoutLoading =
                    CommonUtils.findChildViewById(R.id.signInLayoutLoading, view) as FrameLayout?
                if (signInLayoutLoading != null) {
                    id = R.id.signInProgress
                    val signInProgress = CommonUtils.findChildViewById(R.id.signInProgress, view) as ProgressBar?
                    if (signInProgress != null) {
                        // The root is cast before the last lookup, so a root that is not a
                        // CoordinatorLayout throws ClassCastException instead of the missing-view
                        // error.
                        val root = view as CoordinatorLayout
                        id = R.id.signUpToolbarButton
                        val signUpToolbarButton =
                            CommonUtils.findChildViewById(R.id.signUpToolbarButton, view) as MaterialButton?
                        if (signUpToolbarButton != null) {
                            binding = SignInBinding(
                                root,
                                signInBack,
                                signInLayoutLoading,
                                signInProgress,
                                signUpToolbarButton
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed hierarchy alive
        // while it stays on the back stack.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.signInBack.setOnClickListener(
            SettingsClickListener(this@SignInFragment, 2)
        )
        binding!!.signUpToolbarButton.setOnClickListener(
            ActionClickListener(this@SignInFragment, 2)
        )
        // Called after both click listeners are set, so the callback gets views that are already
        // wired; a null listener skips the call silently.
        listener?.onViewBound(binding!!)
    }

    interface SignInListener {
        fun onBackPressed()
        fun onViewBound(binding: SignInBinding)
        fun onLoginSuccess()
        fun onSkipSignIn()
        fun onMoreOptionsSelected()
        fun signInWithGoogle()
        fun forgotPasswordNavigate()
    }
}
