/*
 * Reacts to a GoalNavigationEvent by leaving the goal screen. ToProgressionType opens
 * ProgressionTypeActivity with the activity's recurrence type. Error passes its message to
 * a0_2.p().a. In both cases the activity then finishes.
 */
package app.goal

import android.content.Intent
import app.goal.model.GoalNavigationEvent
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import com.vungle.warren.utility.a0_2

/**
 * Handler para navegação entre activities.
 */
class GoalNavigationHandler(private val activity: GoalActivityV2) : (GoalNavigationEvent) -> Unit {
    override fun invoke(event: GoalNavigationEvent) {
        when (event) {
            is GoalNavigationEvent.ToProgressionType -> {
                val recurrence = this@GoalNavigationHandler.activity.goalRecurrenceType
                // The recurrence type travels under the extra key goalRecurrenceType, and the
                // intent is started before finish, so the next screen is requested before this one
                // closes.
                Intent(this.activity, ProgressionTypeActivity::class.java).also { intent ->
                    intent.putExtra("goalRecurrenceType", recurrence)
                    this.activity.startActivity(intent)
                }
                this.activity.finish()
            }
            is GoalNavigationEvent.Error -> {
                a0_2.p().a(event.message)
                this.activity.finish()
            }
        }
    }
}
