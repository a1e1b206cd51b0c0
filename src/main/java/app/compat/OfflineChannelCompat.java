package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;

public final class OfflineChannelCompat {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static NotificationChannel createOfflineChannel() {
        // Low importance means notifications on this channel make no sound.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // colorMode packs both the wide gamut and HDR bits, and this assignment replaces all of
        // them at once.
        configuration.colorMode = colorMode;
    }
}
