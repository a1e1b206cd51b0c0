/*
 * Applies each ScreenEvent from the date picker to the when-start step. ShowDate writes the picked
 * date into the date field, and an Error goes to a0_2.p().a, the same call ErrorReporter.log
 * makes.
 */
package startdate

import app.summary.viewmodel.ScreenEvent
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Shows the date picked in the date picker dialog.
 */
class DialogObserver(
    private val activity: WhenStartActivityV2
) : (ScreenEvent) -> Unit {

    override fun invoke(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.ShowDate ->
                activity.binding.dateInputText.setText(event.date)

            is ScreenEvent.Error ->
                a0_2.p().a(event.exception)
        }
    }
}
