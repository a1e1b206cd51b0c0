package goal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import app.model.ItemSource

/**
 * Start-screen view model: the goal items source the start refreshes, and the outcome of that
 * refresh.
 */
class GoalViewModel(
    val repository: ItemSource
) : ViewModel() {
    val state = c0_2<GoalEffect>()
}
