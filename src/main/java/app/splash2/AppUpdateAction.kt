package app.splash2

import appupdate.AppUpdateInfo

/**
 * Result of checkInAppUpdate; NoUpdate when no update info is returned.
 */
sealed interface AppUpdateAction {
    data class StartImmediateUpdate(
        val appUpdateInfo: AppUpdateInfo,
    ) : AppUpdateAction

    object NoUpdate : AppUpdateAction
}
