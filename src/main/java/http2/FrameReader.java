/*
 * Closeable contract for reading frames, with an empty nested Handler interface.
 */
package http2;

import java.io.Closeable;

public interface FrameReader extends Closeable {

    public static abstract interface Handler {
    }
}
