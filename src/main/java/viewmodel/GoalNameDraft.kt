package viewmodel

import app.prefs3.GoalStore
import detail.GoalDetailResult

/**
 * The goal name of the wizard's draft, kept in the wizard preferences the later steps and the
 * summary read.
 */
class GoalNameDraft(private val goalStore: GoalStore) {

    var name: String? = null

    fun load(): GoalDetailResult {
        val goal = goalStore.getGoal()
        return if (goal.isEmpty()) GoalDetailResult.Empty else GoalDetailResult.Success(goal)
    }

    fun save() {
        goalStore.setGoal(name)
    }
}
