package app.compat;

import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

public final class MediaSeekCompat {
    public static AudioFocusRequest.Builder newFocusBuilderWithUsage(int usage) {
        return new AudioFocusRequest.Builder(usage);
    }

    public static void seekNextSync(MediaPlayer mediaPlayer, long l) {
        // Position in milliseconds; mode 1 lands on a sync frame at or after it.
        mediaPlayer.seekTo(l, 1);
    }
}
