/*
 * Shows an email-and-password sign-in screen by inflating its layout by hand and wrapping the
 * found child views in a FragmentLoginWithEmailBinding that exists only between onCreateView and
 * onDestroyView. Clicks go two ways: the forgot-password link goes to a SignInListener resolved in
 * onAttach, while the sign-in button reads both inputs and calls signInWithEmail on the host
 * activity, passing any error to snackbar. A CheckRunnable built in onViewCreated is posted to a
 * main-thread Handler on each resume and removed on pause, so it relies on onViewCreated running
 * before onResume.
 */
package com.ixtevik.libfinances.ui.setup.signin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import zf.CommonUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvato.fiftytwoweeks.R
import oj.FragmentLoginWithEmailBinding
import yj.CheckRunnable
import app.signin.SignInFragment

class FinancesLoginEmailFragment : Fragment() {

    /**
     * Nullable so it can be dropped in onDestroyView; it is read through mBinding, whose !! throws
     * NullPointerException if used before onCreateView succeeds or after onDestroyView.
     */
    private var binding: FragmentLoginWithEmailBinding? = null
    /**
     * Bound to the main looper, so the delayed CheckRunnable runs on the UI thread.
     */
    private val checkMainThread = Handler(Looper.getMainLooper())
    /**
     * Set in onViewCreated; onPause and onResume read it, and reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var checkRunnable: CheckRunnable
    private var listener: SignInFragment.SignInListener? = null

    private val mBinding get() = binding!!
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the parent fragment if it implements it, otherwise the host context
        val l =
            parentFragment as? SignInFragment.SignInListener
                ?: context as? SignInFragment.SignInListener
        // A host with no implementation fails at attach time, so listener is non-null once
        // onAttach returns.
        listener = l
            ?: throw RuntimeException("$context must implement OnFragmentSignInListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_login_with_email, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.constraintLayout
        // missingId is set before each lookup, so on failure it holds the id just tried; for
        // example, if the constraint layout is found but signInButton is not, the exception names
        // signInButton.
        if (CommonUtils.findChildViewById(R.id.constraintLayout, view) as ConstraintLayout? != null) {
            missingId = R.id.signInButton
            val signInButton = CommonUtils.findChildViewById(R.id.signInButton, view) as MaterialButton?
            if (signInButton != null) {
                missingId = R.id.signInEditTextEmail
                val signInEditTextEmail = CommonUtils.findChildViewById(R.id.signInEditTextEmail, view) as TextInputLayout?
                if (signInEditTextEmail != null) {
                    missingId = R.id.signInEditTextPassword
                    val signInEditTextPassword =
                        CommonUtils.findChildViewById(R.id.signInEditTextPassword, view) as TextInputLayout?
                    if (signInEditTextPassword != null) {
                        missingId = R.id.signInEmailInput
                        val signInEmailInput =
                            CommonUtils.findChildViewById(R.id.signInEmailInput, view) as TextInputEditText?
                        if (signInEmailInput != null) {
                            missingId = R.id.signInForgotPassword
                            val signInForgotPassword =
                                CommonUtils.findChildViewById(R.id.signInForgotPassword, view) as AppCompatTextView?
                            if (signInForgotPassword != null) {
                                missingId = R.id.signInPasswordInput
                                val signInPasswordInput =
                                    CommonUtils.findChildViewById(R.id.signInPasswordInput, view) as TextInputEditText?
                                if (signInPasswordInput != null) {
                                    missingId = R.id.signInTitle
                                    // The constraint layout and the title must exist but are not
                                    // passed to the binding.
                                    if (CommonUtils.findChildViewById(R.id.signInTitle, view) as AppCompatTextView? != null) {
                                        // The root is cast to CoordinatorLayout, so a layout with
                                        // another root type fails here with ClassCastException
                                        // instead of the missing-view error.
                                        binding = FragmentLoginWithEmailBinding(
                                            view as CoordinatorLayout,
                                            signInButton,
                                            signInEditTextEmail,
                                            signInEditTextPassword,
                                            signInEmailInput,
                                            signInForgotPassword,
                                            signInPasswordInput
                                        )
                                        return mBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the view references are released here.
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Drops any pending check so it cannot fire while the fragment is paused.
        checkMainThread.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing first leaves at most one pending post, so the check runs once, 500 ms after
        // each resume.
        checkMainThread.removeCallbacks(checkRunnable)
        checkMainThread.postDelayed(checkRunnable, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new runnable for each view; any earlier instance was already removed in onPause.
        checkRunnable = CheckRunnable(this)
        mBinding.signInForgotPassword.setOnClickListener {
            listener?.forgotPasswordNavigate()
        }
        mBinding.signInButton.setOnClickListener {
            // If either text is null the click does nothing, but empty text is still sent; the
            // call gets the password first and the email second, and an error's localizedMessage
            // is handed to snackbar on the clicked button.
            mBinding.signInEmailInput.text?.let { email ->
                mBinding.signInPasswordInput.text?.let { text ->
                    requireActivity().signInWithEmail(
                        text.toString(),
                        email.toString(),
                    ) { error ->
                        it.snackbar(error.localizedMessage)
                    }
                }
            }
        }
    }

    companion object {}
}
