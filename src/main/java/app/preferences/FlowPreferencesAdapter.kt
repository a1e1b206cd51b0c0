/*
 * Adapts PermissionRequestStore to FlowStore, mapping flow completion to the store's shown flags
 * and version and step to its permission request counters.
 */
package app.preferences

import app.flow.FlowStore
import app.permission.PermissionRequestStore

class FlowPreferencesAdapter(private val preferences: PermissionRequestStore) : FlowStore {
    override val version: Int
        get() = preferences.getMaxPermissionRequests()

    override fun isFlowCompleted(flowIdentifier: String): Boolean {
        return preferences.isFlowShown(flowIdentifier)
    }

    override fun saveFlow(flowIdentifier: String) {
        preferences.markFlowShown(flowIdentifier)
    }

    /**
     * Reads the request count but writes the maximum, so assigning step changes what version
     * returns, and only incrementStep raises the value step reads.
     */
    override var step: Int
        get() = preferences.getPermissionRequestsCount()
        set(value) = preferences.setMaxPermissionRequests(value)

    override fun incrementStep() {
        preferences.incrementPermissionRequestsCount()
    }
}
