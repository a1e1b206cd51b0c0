package com.lanvato.fiftytwoweeks.domain.notifications.usecase

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The notifications prompt is on while the app's notifications are off.
 */
class NotificationsFeatureFlags(private val context: Context) {
    fun isEnabled(): Boolean = !NotificationManagerCompat.from(context).areNotificationsEnabled()
}
