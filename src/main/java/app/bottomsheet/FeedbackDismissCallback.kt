/*
 * Closes FeedbackBottomSheetActivity when its bottom sheet is hidden before feedback was
 * submitted, and logs a rate-dialog dismiss event first. Slide offsets are ignored.
 */
package app.bottomsheet

import analytics.Analytics
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity

class FeedbackDismissCallback(private val activity: FeedbackBottomSheetActivity): BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only a hide while submitted is still false counts. After submission, hiding does nothing
        // here.
        if(newState == BottomSheetBehavior.STATE_HIDDEN && activity.submitted == false) {
            Analytics.getInstance().logEvent(null, "DIALOG_RATE_DISMISS_ONE")
            activity.finish()
        }
    }

}
