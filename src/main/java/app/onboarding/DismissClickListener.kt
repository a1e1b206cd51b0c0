/*
 * Closes only the sheet on click, leaving the screen behind it open so the edits stay.
 */
package app.onboarding

import android.view.View
import app.bottomsheet.DiscardChangesBottomSheet

/**
 * Keeps editing: closes only the sheet.
 */
class DismissClickListener(
    private val sheet: DiscardChangesBottomSheet,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.dismiss()
    }
}
