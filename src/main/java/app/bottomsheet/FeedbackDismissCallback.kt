package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity

class FeedbackDismissCallback(private val activity: FeedbackBottomSheetActivity): BottomSheetBehavior.BottomSheetCallback() {
    override fun b(bottomSheet: View) {
    }

    /**
     * A hide before feedback is submitted counts as a dismissal: log it and close the activity.
     */
    override fun c(newState: Int, bottomSheet: View) {
        if(newState == BottomSheetBehavior.STATE_HIDDEN && activity.submitted == false) {
            sc.a_2.a().a(null, "DIALOG_RATE_DISMISS_ONE")
            activity.finish()
        }
    }

}
