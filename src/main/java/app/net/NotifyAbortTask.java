/*
 * Task built on the given m_2; when executed it calls expire on the AsyncCall.Timeout.Expiry it
 * was constructed with.
 */
package app.net;

import uo.m_2;

public final class NotifyAbortTask extends BaseTask {
    public final Expirable target;

    public NotifyAbortTask(AsyncCall.Timeout.Expiry expiry, m_2 connection) {
        super(connection);
        this.target = expiry;
    }

    @Override
    public final void execute() {
        this.target.expire();
    }
}
