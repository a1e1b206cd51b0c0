/*
 * Exposes the activity's view-model store as a no-argument function, for APIs that take a store
 * producer.
 */
package app.goaldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
