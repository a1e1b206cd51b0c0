package com.lanvato.fiftytwoweeks.domain.notifications.usecase

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The notifications prompt is on when the remote flag allows it and the app's notifications are
 * still off.
 */
class NotificationsFeatureFlags(
    private val context: Context,
    private val remoteConfig: FirebaseRemoteConfig
) {
    fun isEnabled(): Boolean =
        remoteConfig.getBoolean(KEY_ENABLED) &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        const val KEY_ENABLED = "notifications_dialog_enabled"
    }
}
