/*
 * Validates the three password fields of MyAccountFragment, sets or clears each field's error, and
 * enables the confirm button only when all three pass; the fragment posts it after typing pauses.
 */
package myaccount

import androidx.lifecycle.lifecycleScope
import com.lanvato.fiftytwoweeks.R
import kotlinx.coroutines.launch

class PasswordCheckRunnable(private val fragment: MyAccountFragment) : Runnable {

	override fun run() {
		fragment.lifecycleScope.launch {
			var isValid = true
			var passwordText = fragment.binding.textInputPassword.text.toString()
			// The current password needs at least 6 characters; "abc" shows the error.
			if (passwordText.isEmpty() || passwordText.length < 6) {
				fragment.binding.textInputLayoutPassword.error = fragment.getString(R.string.wrong_password_error)
				isValid = false
			} else {
				fragment.binding.textInputLayoutPassword.error = null
			}
			val newPasswordText = fragment.binding.textInputNewPassword.text.toString()
			// An empty field marks the form invalid but shows no error, so untouched fields stay
			// quiet.
			if (newPasswordText.isEmpty()) {
				fragment.binding.textInputLayoutNewPassword.error = null
				isValid = false
			} else {
				if (newPasswordText.length < 6) {
					fragment.binding.textInputLayoutNewPassword.error = fragment.getString(R.string.password_error_length)
					isValid = false
				} else {
					fragment.binding.textInputLayoutNewPassword.error = null
				}
			}
			passwordText = fragment.binding.textInputPasswordRepeat.text.toString()
			if (passwordText.isEmpty()) {
				fragment.binding.textInputLayoutPasswordRepeat.error = null
				isValid = false
			} else {
				// Example: new "secret1" and repeat "secret2" give the confirm error and a
				// disabled button; equal text clears it.
				if (passwordText != newPasswordText) {
					fragment.binding.textInputLayoutPasswordRepeat.error = fragment.getString(R.string.password_error_confirm)
					isValid = false
				} else {
					fragment.binding.textInputLayoutPasswordRepeat.error = null
				}
			}
			fragment.binding.buttonConfirmChanges.isEnabled = isValid
		}
	}
}
