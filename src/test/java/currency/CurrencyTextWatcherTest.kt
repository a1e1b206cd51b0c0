/*
 * Checks that CurrencyTextWatcher reads typed digits as cents and rewrites the field on every
 * change.
 */
package currency

import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyTextWatcherTest {

    /**
     * The field is built under the app theme so that the Material text field can be constructed.
     */
    private val field = TextInputEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun typedDigitsAreReadAsCents() {
        // Fixes the default locale to US so the expected decimal separator is a dot.
        Locale.setDefault(Locale.US)
        field.addTextChangedListener(CurrencyTextWatcher(field))

        // The digits 1234 are read as 1234 cents and shown as 12.34.
        field.setText("1234")
        assertEquals("12.34", field.text.toString())

        // Appending 5 gives the digits 12345, which are shown as 123.45.
        field.append("5")
        assertEquals("123.45", field.text.toString())
    }
}
