package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class ChannelBitmapCompat {
    public static NotificationChannel getFallbackChannel(NotificationManager manager){
        // Returns null while no channel with this id exists; the id must match the one
        // FallbackChannelFactory creates.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void requireStorageNotLow(
            JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static Bitmap createBitmapWithSpace(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // A null DisplayMetrics leaves density at the default. Width and height must be above
        // zero.
        return Bitmap.createBitmap(null,width, height, config, hasAlpha, colorSpace);
    }
}
