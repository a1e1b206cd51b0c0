// Stands in for androidx.core's NotificationCompat (obfuscated as f3.n_2): c_2 is its BigTextStyle,
// d_2 its Builder, with the short names the decompiled callers use.
package f3

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat

open class n_2 {

    class c_2 : NotificationCompat.BigTextStyle() {
        var c: CharSequence? = null
            set(value) {
                field = value
                bigText(value)
            }
    }

    class d_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
        var g: PendingIntent? = null
            set(value) {
                field = value
                setContentIntent(value)
            }

        // The notification being built; only its small icon is set through it.
        val s = SmallIcon()

        inner class SmallIcon {
            var icon: Int = 0
                set(value) {
                    field = value
                    setSmallIcon(value)
                }
        }

        fun e(title: CharSequence?) = setContentTitle(title)
        fun d(text: CharSequence?) = setContentText(text)
        fun c(autoCancel: Boolean) = setAutoCancel(autoCancel)
        fun g(sound: Uri?) = setSound(sound)
        fun h(style: NotificationCompat.Style?) = setStyle(style)
        fun a(): Notification = build()

        companion object {
            private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

            @JvmStatic
            fun b(text: CharSequence?): CharSequence? =
                if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
        }
    }
}
