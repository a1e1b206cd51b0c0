package app.compat;

import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

public final class AudioFocusSeekCompat {
    public static AudioFocusRequest.Builder newFocusBuilderFrom(AudioFocusRequest req) {
        return new AudioFocusRequest.Builder(req);
    }

    public static void seekPreviousSync(MediaPlayer player, long us) {
        // seekTo takes milliseconds; mode 0 lands on a sync frame at or before it.
        player.seekTo(us, 0);
    }
}
