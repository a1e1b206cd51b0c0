/*
 * Keeps a rate bottom sheet from being hidden. Whenever the sheet reaches the hidden state, the
 * callback pushes it back to expanded and logs the attempt.
 */
package app.bottomsheet

import analytics.Analytics
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RateDismissCallback(private val behavior: BottomSheetBehavior<LinearLayout>): BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if(newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The sheet cannot be hidden: bring it back to expanded
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            Analytics.getInstance().logEvent(null, "DIALOG_RATE_DISMISS_TWO")
        }
    }

}
