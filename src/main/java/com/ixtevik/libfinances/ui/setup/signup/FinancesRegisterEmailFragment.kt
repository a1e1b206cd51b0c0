/*
 * Shows an email registration form by inflating its layout by hand, checking that each required
 * child view exists and keeping the interactive ones in a FragmentRegisterWithEmailBinding held
 * only while the view exists. Clicks are forwarded to a SignUpListener resolved in onAttach: the
 * sign-up button hands over its own view, and the privacy and terms texts ask for navigation with
 * a "PRIVACY" or "TERMS" key. The fragment never reads the input fields itself. A CheckRunnable
 * created in onViewCreated is posted to a main-thread Handler 500 ms after each resume and removed
 * on pause, so onViewCreated must run before either of those.
 */
package com.ixtevik.libfinances.ui.setup.signup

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
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvato.fiftytwoweeks.R
import oj.FragmentRegisterWithEmailBinding
import zj.CheckRunnable
import app.signup.SignUpFragment

class FinancesRegisterEmailFragment : Fragment() {

    /**
     * Nullable so onDestroyView can release it; access goes through mBinding, whose !! throws
     * NullPointerException before a successful onCreateView or after onDestroyView.
     */
    private var binding: FragmentRegisterWithEmailBinding? = null
    /**
     * Uses the main looper, so the posted check runs on the UI thread.
     */
    private val checkMainThread = Handler(Looper.getMainLooper())
    /**
     * Assigned in onViewCreated; onPause and onResume depend on that, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var checkRunnable: CheckRunnable
    private var listener: SignUpFragment.SignUpListener? = null

    private val mBinding get() = binding!!
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the parent fragment if it implements it, otherwise the host context
        val l =
            parentFragment as? SignUpFragment.SignUpListener
                ?: context as? SignUpFragment.SignUpListener
        // With neither the parent fragment nor the context implementing the interface, attaching
        // fails here, so click handlers always find a listener.
        listener = l
            ?: throw RuntimeException("$context must implement SignUpFragmentListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_register_with_email, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.constraintLayout
        // missingId always names the lookup about to run, so the first absent view is the one
        // reported; for example, a layout without flexboxLayout fails with a message naming
        // flexboxLayout, and no later lookup runs.
        if (CommonUtils.findChildViewById(R.id.constraintLayout, view) as ConstraintLayout? != null) {
            missingId = R.id.flexboxLayout
            if (CommonUtils.findChildViewById(R.id.flexboxLayout, view) as FlexboxLayout? != null) {
                missingId = R.id.signInEmailPrivacyTextView
                val signInEmailPrivacyTextView =
                    CommonUtils.findChildViewById(R.id.signInEmailPrivacyTextView, view) as AppCompatTextView?
                if (signInEmailPrivacyTextView != null) {
                    missingId = R.id.signInEmailTermsText
                    val signInEmailTermsText =
                        CommonUtils.findChildViewById(R.id.signInEmailTermsText, view) as AppCompatTextView?
                    if (signInEmailTermsText != null) {
                        missingId = R.id.signUpButtom
                        val signUpButtom = CommonUtils.findChildViewById(R.id.signUpButtom, view) as MaterialButton?
                        if (signUpButtom != null) {
                            missingId = R.id.signUpEditTextEmail
                            val signUpEditTextEmail =
                                CommonUtils.findChildViewById(R.id.signUpEditTextEmail, view) as TextInputLayout?
                            if (signUpEditTextEmail != null) {
                                missingId = R.id.signUpEditTextName
                                // The name field's layout is only checked for presence; only the
                                // name input inside it is kept in the binding.
                                if (CommonUtils.findChildViewById(R.id.signUpEditTextName, view) as TextInputLayout? != null) {
                                    missingId = R.id.signUpEditTextPassword
                                    val signUpEditTextPassword =
                                        CommonUtils.findChildViewById(R.id.signUpEditTextPassword, view) as TextInputLayout?
                                    if (signUpEditTextPassword != null) {
                                        missingId = R.id.signUpEmailInput
                                        val signUpEmailInput =
                                            CommonUtils.findChildViewById(R.id.signUpEmailInput, view) as TextInputEditText?
                                        if (signUpEmailInput != null) {
                                            missingId = R.id.signUpNameInput
                                            val signUpNameInput =
                                                CommonUtils.findChildViewById(R.id.signUpNameInput, view) as TextInputEditText?
                                            if (signUpNameInput != null) {
                                                missingId = R.id.signUpPasswordInput
                                                val signUpPasswordInput =
                                                    CommonUtils.findChildViewById(R.id.signUpPasswordInput, view) as TextInputEditText?
                                                if (signUpPasswordInput != null) {
                                                    missingId = R.id.signUpTitle
                                                    // The title, like the constraint and flexbox
                                                    // layouts, must exist but is not passed to the
                                                    // binding.
                                                    if (CommonUtils.findChildViewById(R.id.signUpTitle, view) as AppCompatTextView? != null) {
                                                        // Casting the root to CoordinatorLayout means a
                                                        // layout with any other root fails with
                                                        // ClassCastException rather than the missing-view
                                                        // message.
                                                        binding = FragmentRegisterWithEmailBinding(
                                                            view as CoordinatorLayout,
                                                            signInEmailPrivacyTextView,
                                                            signInEmailTermsText,
                                                            signUpButtom,
                                                            signUpEditTextEmail,
                                                            signUpEditTextPassword,
                                                            signUpEmailInput,
                                                            signUpNameInput,
                                                            signUpPasswordInput
                                                        )
                                                        // mBinding.root is the view inflated above, now
                                                        // known to hold every required child.
                                                        return mBinding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id to its package:type/entry name so the message
        // shows which view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases view references, since the fragment instance can outlive its view; mBinding
        // must not be touched after this.
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Removes a pending check so it cannot run while the fragment is paused.
        checkMainThread.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing before posting keeps at most one pending instance, so each resume schedules one
        // check 500 ms later.
        checkMainThread.removeCallbacks(checkRunnable)
        checkMainThread.postDelayed(checkRunnable, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new runnable per view; the previous one was removed in onPause before the old view
        // went away.
        checkRunnable = CheckRunnable(this)
        mBinding.signUpButtom.setOnClickListener {
            // Only the clicked button view is passed; no input text is read or checked here.
            listener?.signInWithEmail(it)
        }
        mBinding.signInEmailPrivacyTextView.setOnClickListener {
            // The two text views share one listener method and differ only by this string key.
            listener?.termsAndPrivacyNavigate("PRIVACY")
        }
        mBinding.signInEmailTermsText.setOnClickListener {
            listener?.termsAndPrivacyNavigate("TERMS")
        }
    }

    companion object {}
}
