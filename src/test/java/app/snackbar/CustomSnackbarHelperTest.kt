/*
 * Shows a CustomSnackbarHelper snackbar in a CoordinatorLayout. It checks that the configured
 * message ends up in the text view of the snackbar's layout, which the snackbar adds as the
 * layout's first child.
 */
package app.snackbar

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomSnackbarHelperTest {

    @Test
    fun theCardWithTheMessageIsShownInTheSnackbar() {
        // The activity is only created, then themed and given the CoordinatorLayout as content, so
        // the snackbar has a parent to attach to.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val layout = CoordinatorLayout(activity)
        activity.setContentView(layout)

        CustomSnackbarHelper().apply {
            iconResId = R.mipmap.ic_launcher
            message = "Constant value enabled"
            duration = 2500
        }.showCustomSnackbar(layout)
        // Idling the main looper runs the queued show before the layout is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val snackbarLayout = layout.getChildAt(0) as Snackbar.SnackbarLayout
        assertEquals("Constant value enabled", snackbarLayout.findViewById<AppCompatTextView>(R.id.text)!!.text.toString())
    }
}
