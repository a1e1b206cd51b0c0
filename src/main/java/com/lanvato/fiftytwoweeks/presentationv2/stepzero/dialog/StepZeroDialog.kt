package com.lanvato.fiftytwoweeks.presentationv2.stepzero.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanvato.fiftytwoweeks.R

/**
 * Asks before the monthly challenge is unlocked with a rewarded ad. Watching hands the ad to the
 * step zero screen; cancelling only closes the dialog. A dialog the fragment manager re-creates
 * has no view and hands the ad to its activity, the step zero screen.
 */
class StepZeroDialog(private val view: StepZeroView? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.step_zero_dialog_message)
            .setPositiveButton(R.string.step_zero_dialog_watch) { _, _ -> (view ?: requireActivity() as StepZeroView).showRewardedAd() }
            .setNegativeButton(R.string.step_zero_dialog_cancel, null)
            .create()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "StepZeroDialog"
    }
}
