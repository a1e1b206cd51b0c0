/*
 * Declares the write side of HTTP/2 framing: connection-level frames, and stream-level frames
 * addressed by stream id. Every write can throw IOException, and the writer is Closeable.
 */
package http2;

import hu.f_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface FrameWriter extends Closeable {

    public abstract void ackSettings(Settings settings) throws IOException;

    public abstract void connectionPreface() throws IOException;

    public abstract void data(boolean last, int streamId, f_2 buffer, int byteCount) throws IOException;

    public abstract void flush() throws IOException;

    public abstract void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    public abstract void headers(boolean last, int streamId, List headers) throws IOException;

    /**
     * Callers should split data frames so that none is longer than this value.
     */
    public abstract int maxDataLength();

    /**
     * The ping payload is passed as two ints; ack marks the frame as a reply.
     */
    public abstract void ping(int payload1, int payload2, boolean ack) throws IOException;

    public abstract void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    public abstract void settings(Settings settings) throws IOException;

    public abstract void windowUpdate(int streamId, long increment) throws IOException;
}
