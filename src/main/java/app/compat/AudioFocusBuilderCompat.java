package app.compat;

import android.media.AudioFocusRequest;

public final class AudioFocusBuilderCompat {
    public static void noop() {
    }

    public static AudioFocusRequest.Builder newFocusBuilder() {
        // The builder's argument is the focus gain type, which is always 2 here.
        return new AudioFocusRequest.Builder(2);
    }
}
