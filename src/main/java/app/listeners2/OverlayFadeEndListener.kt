package app.listeners2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import extensions.hide

/**
 * Hide our overlay when our add button animation has
 * completed.
 * @see ViewResetListener
 * */
class OverlayFadeEndListener(private val fragment: FinancesMainFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        runCatching {
            fragment.run {
                binding.overlay.hide()
            }
        }
    }
}
