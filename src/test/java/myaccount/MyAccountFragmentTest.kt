/*
 * AccountHostActivity shows MyAccountFragment, receives its binding through the listener, and
 * records every password change the fragment reports. The test types into the three password
 * fields and advances the main looper by one second. It then checks the errors and whether the
 * confirm button is enabled. The final click must hand exactly one pair to the host.
 */
package myaccount

import android.os.Looper
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.FragmentFinancesMyAccountBinding
import finances2.FinancesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Implements the fragment's listener so the test can reach the fragment's binding and see the
 * passwords it sends.
 */
class AccountHostActivity : FinancesContainerActivity(), MyAccountFragment.MyAccountListener {
    var binding: FragmentFinancesMyAccountBinding? = null
    val changes = mutableListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The theme is applied before super.onCreate so the fragment's views inflate with it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        showFragment(MyAccountFragment())
    }

    override fun onBindingReady(binding: FragmentFinancesMyAccountBinding) {
        this.binding = binding
    }

    override fun onPasswordChanged(currentPassword: String, newPassword: String) {
        changes.add(currentPassword to newPassword)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyAccountFragmentTest {

    private fun typeAndWait(binding: FragmentFinancesMyAccountBinding, current: String, new: String, repeat: String) {
        binding.textInputPassword.setText(current)
        binding.textInputNewPassword.setText(new)
        binding.textInputPasswordRepeat.setText(repeat)
        // Runs the main-looper tasks due within one second, so checks the fragment posts with a
        // delay of up to that finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun confirmIsEnabledOnlyForValidMatchingPasswordsAndSendsThemToTheHost() {
        val activity = Robolectric.buildActivity(AccountHostActivity::class.java).setup().get()
        // Lets the fragment transaction commit so that onBindingReady has stored the binding; the
        // !! fails otherwise.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding!!

        // A repeat that differs from the new password disables confirm and sets the error on the
        // repeat field.
        typeAndWait(binding, "secret1", "newpass1", "newpass2")
        assertFalse(binding.buttonConfirmChanges.isEnabled)
        assertEquals(activity.getString(R.string.password_error_confirm), binding.textInputLayoutPasswordRepeat.error)

        // A 3-character new password disables confirm and sets the length error on the
        // new-password field.
        typeAndWait(binding, "secret1", "new", "new")
        assertFalse(binding.buttonConfirmChanges.isEnabled)
        assertEquals(activity.getString(R.string.password_error_length), binding.textInputLayoutNewPassword.error)

        // Valid, matching passwords enable confirm, and the click sends the current/new pair to
        // the host once.
        typeAndWait(binding, "secret1", "newpass1", "newpass1")
        assertTrue(binding.buttonConfirmChanges.isEnabled)
        binding.buttonConfirmChanges.performClick()
        assertEquals(listOf("secret1" to "newpass1"), activity.changes)
    }
}
