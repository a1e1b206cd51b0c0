/*
 * Hands the activity's feedback back to its caller once the bottom sheet is hidden. The feedback
 * goes into a result intent, RESULT_OK is set and the activity finishes.
 */
package app.bottomsheet

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity

class FeedbackResultCallback(private val activity: FeedbackBottomSheetActivity): BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if(newState == BottomSheetBehavior.STATE_HIDDEN) {
            val intent = Intent().apply {
                putExtra("feedback", activity.feedback)
            }
            // The result must be set before finish so that the caller receives it.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

}
