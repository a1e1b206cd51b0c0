package com.lanvato.fiftytwoweeks.ui.exit.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ads.sdk.core.manager.AdDisplayManager
import com.lanvato.fiftytwoweeks.R

/**
 * Asks before leaving a screen that unlocks a feature with ads. Leaving shows the interstitial and
 * then tells the listener; staying only closes the dialog. A dialog the fragment manager
 * re-creates has no listener and tells its activity, the screen that showed it.
 */
class InterstitialAdDialog(private val listener: AdListener? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.exit_dialog_message)
            .setPositiveButton(R.string.exit_dialog_leave) { _, _ ->
                AdDisplayManager.getInstance(requireActivity()).showInterstitial()
                (listener ?: requireActivity() as AdListener).onExitConfirmed()
            }
            .setNegativeButton(R.string.exit_dialog_stay, null)
            .create()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "InterstitialAdDialog"
    }
}
