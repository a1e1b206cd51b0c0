package startdate

import app.summary.viewmodel.ScreenState
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Shows the start date kept in the draft when the step opens. Idle leaves the field empty.
 */
class ScreenStateObserver(
    private val activity: WhenStartActivityV2
) : (ScreenState) -> Unit {

    override fun invoke(state: ScreenState) {
        when (state) {
            is ScreenState.ShowCurrentDate ->
                activity.binding.dateInputText.setText(state.date)

            is ScreenState.Error ->
                a0_2.p().a(state.exception)

            is ScreenState.IdleState -> {}
        }
    }
}
