package com.lanvato.fiftytwoweeks.presentationv2.stepzero.dialog

/**
 * The step zero screen as StepZeroDialog sees it: the screen that shows the rewarded ad once the
 * user agrees to watch it.
 */
interface StepZeroView {
    fun showRewardedAd()
}
