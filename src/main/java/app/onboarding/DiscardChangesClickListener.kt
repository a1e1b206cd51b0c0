package app.onboarding

import android.view.View
import app.bottomsheet.DiscardChangesBottomSheet

/**
 * Discards the edits: closes the sheet and the screen behind it without saving.
 */
class DiscardChangesClickListener(
    private val sheet: DiscardChangesBottomSheet,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.dismiss()
        sheet.requireActivity().finish()
    }
}
