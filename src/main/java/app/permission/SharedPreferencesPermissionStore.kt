/*
 * Backs PermissionRequestStore with SharedPreferences. The counter and limit use fixed keys, and
 * each flow identifier is itself used as a boolean key. Writes go through apply, which updates
 * memory at once and saves to disk asynchronously.
 */
package app.permission

import android.content.SharedPreferences

class SharedPreferencesPermissionStore(
    private val preferences: SharedPreferences
) : PermissionRequestStore {

    /**
     * Reads the current count, which is 0 if unset, and stores one more; for example, 3 becomes 4.
     */
    override fun incrementPermissionRequestsCount() = preferences
        .edit()
        .putInt("permission_requests_count", getPermissionRequestsCount() + 1)
        .apply()

    override fun getPermissionRequestsCount(): Int =
        preferences.getInt("permission_requests_count", 0)

    override fun setMaxPermissionRequests(count: Int) = preferences
        .edit()
        .putInt("max_allowed_permission_requests", count)
        .apply()

    override fun getMaxPermissionRequests(): Int =
        preferences.getInt("max_allowed_permission_requests", 0)

    override fun markFlowShown(flowIdentifier: String) = preferences
        .edit()
        .putBoolean(flowIdentifier, true)
        .apply()

    override fun isFlowShown(flowIdentifier: String): Boolean =
        preferences.getBoolean(flowIdentifier, false)
}
