/*
 * Task run through the builder's executor; on execute it passes a new e0_2 and the stored request
 * to the stored callback.
 */
package app.net;

import uo.d_2;
import uo.e0_2;
import uo.k0_2;

public final class DeliverResponseTask extends BaseTask {
    public final d_2.a_2 callback;
    public final k0_2 request;

    public DeliverResponseTask(AsyncCall.Builder builder, d_2.a_2 callback, k0_2 request) {
        super(builder.executor);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void execute() {
        this.callback.a(new e0_2(), this.request);
    }
}
