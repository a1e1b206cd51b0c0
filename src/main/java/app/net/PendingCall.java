/*
 * Holds per-call state: a timeout length and sink fixed at construction, plus a mutable deadline,
 * a cancellation flag, a recorded failure and pending entries.
 */
package app.net;

import fc.k_2;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class PendingCall {
    public static final Logger logger = Logger.getLogger(PendingCall.class.getName());
    public boolean cancelled;
    public Throwable failure;
    public long deadlineNanos;
    public final k_2 sink;
    public final long timeoutNanos;
    /**
     * LinkedHashMap iterates entries in the order they were first inserted.
     */
    public LinkedHashMap pending = new LinkedHashMap();

    public PendingCall(long timeoutNanos, k_2 sink) {
        this.timeoutNanos = timeoutNanos;
        this.sink = sink;
    }
}
