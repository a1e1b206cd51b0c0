/*
 * Feeds a Firebase Cloud Messaging receive intent into the CloudMessaging service and checks the
 * notification it posts. The intent carries a notification title and body plus a custom "link"
 * extra. The notification's title must match the push, and its content PendingIntent must open
 * StartActivity carrying the same link.
 */
package com.garbetec.irinterstitial.data.services.push

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.lanvato.fiftytwoweeks.presentation.views.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudMessagingTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun aPushShowsANotificationThatOpensTheStartScreenWithItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("gcm.n.title", "Deposit day").putExtra("gcm.n.body", "Week 3").putExtra("link", "https://example.com/tips")

        // create() followed by startCommand hands the intent to the service the way a delivery
        // would; 0 and 1 are the flags and the start id.
        Robolectric.buildService(CloudMessaging::class.java, message).create().startCommand(0, 1)

        // The notification is looked up under id 0.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Deposit day", shadowOf(notification).contentTitle)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, opens.component?.className)
        assertEquals("https://example.com/tips", opens.getStringExtra("link"))
    }
}
