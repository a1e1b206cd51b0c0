/*
 * Builds a FrameCodec reader over a source and a writer over a sink.
 */
package http2;

import hu.w_2;
import hu.y_2;

public interface FrameFactory {

    public FrameCodec.Reader newReader(w_2 source);

    public FrameCodec.Writer newWriter(y_2 sink);
}
