/*
 * Sets the activity's title text from a SaveOutcome using the activity's current
 * goalRecurrenceType: Loading shows its strInfoConstantType text and Saved its
 * strInfoProgressiveType text, while an error goes to a0_2.p().a and other outcomes are ignored.
 */
package presentation.valuetosave

import app.resume.SaveOutcome
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Observer that shows the info text of the goal recurrence type for the observed state
 */
class GoalStateObserver(
    private val activity: ValueToSaveActivityV2
) : Function1<SaveOutcome, Unit> {

    override fun invoke(state: SaveOutcome) {
        when (state) {
            is SaveOutcome.Loading -> activity.binding.titleText.setText(
                activity.goalRecurrenceType.strInfoConstantType
            )

            is SaveOutcome.Saved -> activity.binding.titleText.setText(
                activity.goalRecurrenceType.strInfoProgressiveType
            )

            is SaveOutcome.Error -> a0_2.p().a(state.exception)

            else -> {}
        }
    }
}
