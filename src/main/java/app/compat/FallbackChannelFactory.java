package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FallbackChannelFactory {
    public static NotificationChannel createFallbackChannel(String channelName) {
        // The lookup in ChannelBitmapCompat uses this id, so both must stay identical.
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
