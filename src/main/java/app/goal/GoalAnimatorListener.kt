/*
 * Hides the Lottie view of the goal screen once an animation ends; the start, cancel and repeat
 * callbacks do nothing, so a cancelled animation leaves the view visible.
 */
package app.goal

import android.animation.Animator
import android.view.View
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import databinding.ContentLayoutBinding

class GoalAnimatorListener(
    private val activity: GoalActivityV2
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        // Animation is running now.
    }

    override fun onAnimationEnd(p0: Animator) {
        // The activity binding is cast on each call, so a binding of any other type throws
        // ClassCastException here.
        val binding = this@GoalAnimatorListener.activity.getBinding() as ContentLayoutBinding
        // Animation is finished.
        binding.lottieAnimationView.visibility = View.GONE
    }

    override fun onAnimationCancel(p0: Animator) {
        // Animation is cancelled.
    }

    override fun onAnimationRepeat(p0: Animator) {
        // Animation is repeating.
    }
}
