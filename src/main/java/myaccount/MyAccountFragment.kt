/*
 * Shows the account screen with three password fields and reports a password change to whichever
 * parent fragment or host implements MyAccountListener. onCreateView builds the binding by hand
 * from the inflated layout. onViewCreated wires debounced validation, the confirm button and the
 * toolbar, then hands the binding to the listener. Validation runs in PasswordCheckRunnable, which
 * is posted on a main-thread Handler and reads this fragment's binding to set field errors and
 * enable the confirm button.
 */
package myaccount

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.FragmentFinancesMyAccountBinding

class MyAccountFragment : Fragment() {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	private var _binding: FragmentFinancesMyAccountBinding? = null
	/**
	 * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
	 */
	val binding: FragmentFinancesMyAccountBinding get() = _binding!!

	private val handler = Handler(Looper.getMainLooper())
	private lateinit var passwordCheckRunnable: PasswordCheckRunnable

	@JvmField
	var listener: MyAccountListener? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The parent fragment wins over the host activity; if neither implements the listener,
		// attaching fails with a RuntimeException.
		listener = parentFragment as? MyAccountListener ?: context as? MyAccountListener ?: throw RuntimeException(
			"$context must implement OnMyAccountFragmentListener"
		)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onPause() {
		super.onPause()
		// Drops a pending check so it does not run while the fragment is paused.
		handler.removeCallbacks(passwordCheckRunnable)
	}

	override fun onResume() {
		super.onResume()
		handler.removeCallbacks(passwordCheckRunnable)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		passwordCheckRunnable = PasswordCheckRunnable(this)
		// Each edit checks the three fields again once typing pauses.
		listOf(binding.textInputPassword, binding.textInputNewPassword, binding.textInputPasswordRepeat).forEach {
			it.doAfterTextChanged {
				handler.removeCallbacks(passwordCheckRunnable)
				// Cancel-then-post debounce: keys typed 100 ms apart keep pushing the check back,
				// so it runs once, 300 ms after the last edit.
				handler.postDelayed(passwordCheckRunnable, 300)
			}
		}
		binding.buttonConfirmChanges.setOnClickListener {
			// Sends the raw text of the current and new password; the repeat field is used only by
			// the check, which decides whether this button is enabled.
			listener?.onPasswordChanged(
				binding.textInputPassword.text.toString(),
				binding.textInputNewPassword.text.toString()
			)
		}
		binding.myAccountToolbar.setNavigationOnClickListener {
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
		// Called last, after the listeners above are set, so the listener gets a fully wired
		// binding.
		listener?.onBindingReady(binding)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_finances_my_account, container, false)
		// id of the view currently looked up; reported when that view is missing
		var missingId = R.id.NamePersonTextView
		// do-while(false) acts as a block that break can leave: each lookup that returns null
		// breaks out, and because missingId was set just before it, the error below names the
		// missing view. For example, if progressBar is absent the loop breaks at that lookup with
		// missingId = R.id.progressBar.
		do {
			val namePersonTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
			missingId = R.id.buttonConfirmChanges
			val buttonConfirmChanges = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: break
			missingId = R.id.imageViewMyAccount
			val imageViewMyAccount = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
			missingId = R.id.myAccountLoadingLayout
			val myAccountLoadingLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
			missingId = R.id.myAccountToolbar
			val myAccountToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId) ?: break
			missingId = R.id.optionsEmail
			val optionsEmail = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
			missingId = R.id.progressBar
			val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: break
			missingId = R.id.textInputLayoutNewPassword
			val textInputLayoutNewPassword = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: break
			missingId = R.id.textInputLayoutPassword
			val textInputLayoutPassword = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: break
			missingId = R.id.textInputLayoutPasswordRepeat
			val textInputLayoutPasswordRepeat = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: break
			missingId = R.id.textInputNewPassword
			val textInputNewPassword = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: break
			missingId = R.id.textInputPassword
			val textInputPassword = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: break
			missingId = R.id.textInputPasswordRepeat
			val textInputPasswordRepeat = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: break
			missingId = R.id.textView3
			// textView3 must exist but is not passed to the binding.
			ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
			// Reached only when every lookup succeeds; the root must be a CoordinatorLayout or the
			// cast throws.
			_binding = FragmentFinancesMyAccountBinding(
				view as CoordinatorLayout,
				namePersonTextView,
				buttonConfirmChanges,
				imageViewMyAccount,
				myAccountLoadingLayout,
				myAccountToolbar,
				optionsEmail,
				progressBar,
				textInputLayoutNewPassword,
				textInputLayoutPassword,
				textInputLayoutPasswordRepeat,
				textInputNewPassword,
				textInputPassword,
				textInputPasswordRepeat
			)
			return binding.root
		} while (false)
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	/**
	 * Implemented by the parent fragment or the host; see onAttach.
	 */
	interface MyAccountListener {

		fun onBindingReady(binding: FragmentFinancesMyAccountBinding)

		fun onPasswordChanged(currentPassword: String, newPassword: String)


	}
}
