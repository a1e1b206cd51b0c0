package app.compat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusHelper {
    public static void abandonFocus(AudioManager am, AudioFocusRequest req) {
        // req must be the request used to gain focus, and it must not be null.
        am.abandonAudioFocusRequest(req);
    }
}
