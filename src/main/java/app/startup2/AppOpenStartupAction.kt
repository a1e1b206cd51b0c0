/*
 * Runs startup ad setup. It checks a remote-config flag, calls configureAds, and then copies
 * fields from the preferences IrAdsInit into the global SyncState, k_2 and AppInfo fields.
 */
package app.startup2

import androidx.emoji2.text.k_2
import app.ads2.IrAdsInit
import app.state2.AppInfo
import app.state2.SyncState
import app.ui.listeners.splashLogoContent
import app.util.DimenUtils
import com.garbetec.irinterstitial.data.services.ads.appopen.AppOpenHotStartService
import kotlin.jvm.internal.Lambda

class AppOpenStartupAction(
    val appConfig: IrAdsInit,
    val preferences: IrAdsInit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val aiConfig =
            DimenUtils.remoteConfig().getBoolean("app_open_on_hot_start_enabled")
        // AppOpenHotStartService is constructed only when the remote value
        // app_open_on_hot_start_enabled is true.
        if (aiConfig) {
            AppOpenHotStartService(appConfig.application)
        }
        appConfig.configureAds()
        // These writes replace shared static values, so code that reads SyncState, k_2 or AppInfo
        // before invoke runs still sees the earlier values.
        SyncState.pending = preferences.enabled
        SyncState.ready = preferences.isActive
        SyncState.retryCount = preferences.remoteConfigDefaults
        k_2.a = preferences.timeoutMillis
        k_2.b = splashLogoContent(preferences.appLogo)
        AppInfo.name = preferences.defaultSubtitle
        AppInfo.version = preferences.defaultLabel
        // AppInfo.enabled is always set to false, whatever the preferences hold.
        AppInfo.enabled = false
    }

}
