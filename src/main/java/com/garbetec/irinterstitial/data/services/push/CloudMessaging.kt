/*
 * Turns each incoming Firebase push message into one system notification that opens the activity
 * set in PushSettings. The message's data map flows into the launch intent in two forms: a single
 * deep-link entry picked by a fixed key priority, and a full copy under "push_payload". On Android
 * 8 and later it first creates the general channel with its badge hidden, then posts. Title and
 * body come only from the message's notification part, so a data-only message posts with null
 * text.
 */
package com.garbetec.irinterstitial.data.services.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import app.compat.ChannelBadgeCompat
import app.compat.GeneralChannelFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import f3.n_2
import pushconfig.PushSettings

class CloudMessaging : FirebaseMessagingService() {

    val defaultChannelId = "GENERAL"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        val notificationTitle = remoteMessage.notification?.title
        val notificationBody = remoteMessage.notification?.body

        // Keys are checked in this order, so a message carrying both "app" and "link" forwards
        // only "link". If none match, the fallback key is used and no deep-link extra is added.
        val deeplinkKey = when {
            data.containsKey("link") -> "link"
            data.containsKey("app") -> "app"
            data.containsKey("lanvato_performance") -> "lanvato_performance"
            data.containsKey("lanvato_blog") -> "lanvato_blog"
            data.containsKey("ixtevikDeepLink") -> "ixtevikDeepLink"
            else -> "ixtevikDefault"
        }

        val deeplinkValue = data[deeplinkKey]

        // The data map is copied into a HashMap because that type can be stored as a Serializable
        // intent extra.
        val notificationPayload = HashMap<String, String>()
        for (element in data) {
            notificationPayload[element.key] = element.value
        }

        val notificationIntent = Intent(this, PushSettings.targetActivity)

        if (deeplinkKey != "ixtevikDefault")
            notificationIntent.putExtra(deeplinkKey, deeplinkValue)

        notificationIntent.putExtra("push_payload", notificationPayload)
        notificationIntent.putExtra("google.original_priority", "high")

        // With request code 0 and FLAG_UPDATE_CURRENT, each new message overwrites the extras of
        // the same pending intent. Recent Android versions require a mutability flag such as
        // FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationChannelId = defaultChannelId

        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelBadgeCompat.placeholderAction()
            val notificationChannel: NotificationChannel = GeneralChannelFactory.createGeneralChannel(notificationChannelId)
            ChannelBadgeCompat.hideBadge(notificationChannel)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val style = n_2.c_2()
        style.c = n_2.d_2.b(notificationBody)

        val notificationBuilder = n_2.d_2(this, notificationChannelId)

        notificationBuilder.e(notificationTitle)
        notificationBuilder.d(notificationBody)

        notificationBuilder.c(true)
        notificationBuilder.g(defaultSoundUri)
        notificationBuilder.g = pendingIntent
        notificationBuilder.h(style)

        // If no icon is configured, the small icon is left unchanged.
        PushSettings.notificationIcon?.toInt()?.let { smallIcon ->
            notificationBuilder.s.icon = smallIcon
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Id 0 is fixed, so each new push replaces the previous notification.
        notificationManager.notify(0, notificationBuilder.a())
    }
}
