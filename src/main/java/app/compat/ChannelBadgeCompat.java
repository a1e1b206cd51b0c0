package app.compat;

import android.app.NotificationChannel;
import android.media.MediaPlayer;

public final class ChannelBadgeCompat {
    public static void placeholderAction() {
    }

    public static void hideBadge(NotificationChannel channel) {
        // Takes effect only if set before the channel is created with the manager.
        channel.setShowBadge(false);
    }

    public static void seekClosestSync(MediaPlayer mediaPlayer, long l) {
        mediaPlayer.seekTo(l, 2);
    }
}
