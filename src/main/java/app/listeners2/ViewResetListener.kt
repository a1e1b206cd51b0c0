/*
 * When the animation it listens to ends, puts its view back at its laid-out position with zero
 * translation and leaves it transparent and hidden.
 */
package app.listeners2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import extensions.hide

class ViewResetListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        this.view.run {
            translationX = 0f
            translationY = 0f
            alpha = 0f
            hide()
        }
    }
}
