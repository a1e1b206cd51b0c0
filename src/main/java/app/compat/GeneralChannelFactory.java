package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class GeneralChannelFactory {
    public static NotificationChannel createGeneralChannel(String channelId) {
        // The display name is fixed, and only the id varies per call.
        return new NotificationChannel(
                channelId,
                "Geral",
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
