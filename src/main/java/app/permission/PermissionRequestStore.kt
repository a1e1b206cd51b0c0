/*
 * Contract for storing a permission-request counter, its upper limit, and which named flows were
 * shown.
 */
package app.permission

interface PermissionRequestStore {
    fun incrementPermissionRequestsCount()
    fun getPermissionRequestsCount(): Int
    fun setMaxPermissionRequests(count: Int)
    fun getMaxPermissionRequests(): Int
    fun markFlowShown(flowIdentifier: String)
    fun isFlowShown(flowIdentifier: String): Boolean
}
