package onboarding

import android.view.View
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2

/**
 * One click listener for several wizard buttons, told apart by kind. Kind 4 is the goal name
 * step's next button: the typed name goes to the view model.
 */
class ButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val activity = target as GoalActivityV2
                activity.getViewModel().next(activity.binding.input.text?.toString())
            }
        }
    }
}
