/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * NotificationConfig.activityClass. onMessageReceived passes the data map and the optional
 * notification title and body to dispatchNotification, which picks one of three builders by which
 * data key is present. Each builder prepares a PendingIntent and creates the channel on Android O
 * and later, then hands off to showNotification, which posts the notification. All notifications
 * share one channel id and notification id 0, so a new one replaces the one currently shown.
 */
package com.ixtevik.commons.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessaging : FirebaseMessagingService() {

    /**
     * The same id is used to create the channel and to build every notification, so the two must
     * stay equal for notifications to land in this channel on Android O and later.
     */
    private val channelId = "GENERAL"

    /**
     * NotificationChannel exists only from API 26, which is why every caller wraps this in an SDK
     * check; calling it on each message is allowed because an existing channel id is updated, not
     * duplicated.
     */
    private fun createNotificationChannel2() {
        val channel = NotificationChannel(
            channelId,
            "Geral",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Notificações gerais do app"
        }

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun dispatchNotification(data: Map<String, String>, title: String?, body: String?) {
        // Branch order decides the case: a map with both "link" and "app" goes to the link
        // notification, and a map with neither, including an empty one, shows the plain view
        // notification.
        when {
            data.containsKey("link") -> {
                showLinkNotification(data["link"], title, body)
            }
            data.containsKey("app") -> {
                showAppNotification(data["app"], title, body)
            }
            else -> {
                showViewNotification(title, body)
            }
        }
    }

    private fun showAppNotification(app: String?, title: String?, body: String?) {
        // With request code 0, FLAG_UPDATE_CURRENT and no action, this intent matches the one
        // built for links, so both share one PendingIntent whose extras are replaced by the latest
        // message.
        val intent = Intent(this, NotificationConfig.activityClass)
        intent.putExtra("app", app)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2()
        }

        showNotification(title, body, pendingIntent)
    }

    private fun showViewNotification(title: String?, body: String?) {
        // The ACTION_VIEW action makes this intent distinct from the app and link intents, and
        // FLAG_ONE_SHOT lets its PendingIntent be sent only once.
        val intent = Intent(Intent.ACTION_VIEW, null, this, NotificationConfig.activityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2()
        }

        showNotification(title, body, pendingIntent)
    }

    private fun showLinkNotification(link: String?, title: String?, body: String?) {
        val intent = Intent(this, NotificationConfig.activityClass)
        intent.putExtra("link", link)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2()
        }
        showNotification(title, body, pendingIntent)
    }

    private fun showNotification(title: String?, body: String?, pendingIntent: PendingIntent) {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))

        // The accent color is applied only when NotificationConfig.color is set, after converting
        // it with toInt.
        NotificationConfig.color?.let {
            builder.setColor(it.toInt())
        }

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id of 0 means each call replaces the previous notification rather than adding
        // another.
        notificationManager.notify(0, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Title and body are null when the message carries only a data payload; they are passed
        // through as is.
        dispatchNotification(
            remoteMessage.data,
            remoteMessage.notification?.title,
            remoteMessage.notification?.body
        )
    }
}
