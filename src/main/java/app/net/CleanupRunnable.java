/*
 * Runnable that checks a single AsyncCall.Timeout's call when run, and reports a timeout only if
 * no response stream has arrived.
 */
package app.net;

import java.util.concurrent.atomic.AtomicReference;

public final class CleanupRunnable implements Runnable {
    public final AsyncCall.Timeout owner;

    public CleanupRunnable(AsyncCall.Timeout timeout) {
        this.owner = timeout;
    }

    @Override
    public final void run() {
        AsyncCall.Timeout timeout = this.owner;
        // Without a response stream, clear the empty marker and report the timeout.
        if (timeout.call.responseStream == null) {
            AtomicReference state = timeout.state;
            // compareAndSet clears the state only if it still holds EMPTY; TIMEOUT is reported
            // either way.
            state.compareAndSet(AsyncCall.EMPTY, null);
            timeout.call.responseCallback.onState(AsyncCall.TIMEOUT);
        }
    }
}
