/*
 * Robolectric checks of two dialogs shown on an AppCompatActivity. IncentiveDialog built with 4
 * shows the dialog_incentive_four_title text, and still does after the activity is recreated.
 * DiscardChangesBottomSheet finishes its host activity when its discard button is clicked. Each
 * show only queues a fragment transaction, so the main looper is idled before the views are read.
 */
package app.bottomsheet

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncentiveDialogTest {

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get().apply { setTheme(R.style.AppTheme) }

    @Test
    fun withdrawDialogShowsItsTextsAlsoAfterARotation() {
        val dialog = IncentiveDialog(4)
        dialog.show(activity.supportFragmentManager, "dialogWithdraw")
        shadowOf(activity.mainLooper).idle()

        val title = dialog.requireView().findViewById<TextView>(R.id.dialogIncentiveTitle)
        assertEquals(activity.getString(R.string.dialog_incentive_four_title), title.text.toString())

        // recreate builds a new activity, and the dialog is found again by its tag in the new
        // activity's fragment manager. The title check therefore proves the number 4 survives the
        // restore.
        controller.recreate()
        shadowOf(activity.mainLooper).idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("dialogWithdraw") as IncentiveDialog
        val restoredTitle = restored.requireView().findViewById<TextView>(R.id.dialogIncentiveTitle)
        assertEquals(activity.getString(R.string.dialog_incentive_four_title), restoredTitle.text.toString())
    }

    @Test
    fun discardClosesTheEditScreen() {
        val sheet = DiscardChangesBottomSheet()
        sheet.show(activity.supportFragmentManager, "discard")
        shadowOf(activity.mainLooper).idle()

        sheet.requireView().findViewById<android.view.View>(R.id.discardChangesButton).performClick()

        assertTrue(activity.isFinishing)
    }
}
