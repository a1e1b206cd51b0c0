package com.lanvato.fiftytwoweeks.ui.exit.dialog

/**
 * The screen behind InterstitialAdDialog, told once the user confirms leaving it.
 */
interface AdListener {
    fun onExitConfirmed()
}
