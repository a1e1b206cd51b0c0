package app.main

import androidx.core.view.isVisible
import app.goal3.GoalFirebase
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs

/**
 * The answer of the goals query: the list when there are goals, the empty view otherwise, and
 * whether the user has goals, which the home's sheets and the new goal's summary read. An answer
 * that comes after the view is gone is dropped.
 */
class GoalUpdateCallback(private val fragment: MainFragment) : Callback<List<GoalFirebase>> {
    override fun onResult(value: List<GoalFirebase>) {
        if (fragment.view == null) return
        SharedPrefs(fragment.requireContext()).setHasGoals(value.isNotEmpty())
        val binding = fragment.binding
        binding.progressBar.isVisible = false
        binding.contentViewEmpty.isVisible = value.isEmpty()
        binding.contentViewList.isVisible = value.isNotEmpty()
        fragment.updateGoalList(value)
    }
}
