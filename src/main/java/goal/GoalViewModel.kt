package goal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.model.ItemSource

/**
 * Start-screen view model: the goal items source the start refreshes, and the outcome of that
 * refresh.
 */
class GoalViewModel(
    val repository: ItemSource
) : ViewModel() {
    val state = MutableLiveData<GoalEffect>()
}
