// Stands in for Firebase Cloud Messaging's RemoteMessage, read from the message's extras as FCM sends them.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /** The sender's key/value pairs: every extra but FCM's own (google.*, gcm.*, from, collapse_key, message_type). */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in setOf("from", "collapse_key", "message_type") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() = if (NOTIFICATION_KEYS.any { bundle.containsKey(it) }) Notification(text("title"), text("body")) else null

    private fun text(name: String) = bundle.getString("gcm.n.$name") ?: bundle.getString("gcm.notification.$name")

    class Notification internal constructor(val title: String?, val body: String?)

    private companion object {
        val NOTIFICATION_KEYS = listOf("gcm.n.title", "gcm.n.body", "gcm.notification.title", "gcm.notification.body")
    }
}
