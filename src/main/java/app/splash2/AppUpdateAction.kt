/*
 * Models the in-app update check's result: either start an immediate update or do nothing.
 */
package app.splash2

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed interface AppUpdateAction {
    data class StartImmediateUpdate(
        val appUpdateInfo: AppUpdateInfo,
    ) : AppUpdateAction

    object NoUpdate : AppUpdateAction
}
