/*
 * Carries a type code and two untyped objects for five callbacks. apply either filters events or
 * records a metric, d is a rate-limit test, h reports failed entries, invoke forwards decoder
 * counters to a_2.G, and run handles a dismissal.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.d.d0_2;
import com.google.android.gms.tasks.Task;

import if_.k_2;
import if_.o0_2;
import if_.t0_2;
import if_.u0_2;
import if_.w0_2;
import if_.w_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oe.b0_2;

public final class i0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ja.a_2.a_3, ve.h_2, jp.a_2, jp.c_2, jp.d_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public i0_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.c) {
            case 2:
                b0_2 processor = (b0_2) this.d;
                Set idsOfEventsToProcess = (Set) this.e;
                re.n_2 event = (re.n_2) value;
                // Type 2 keeps an event when the processor accepts it or its id is in the given
                // set, so listed ids pass even if processor.e returns false.
                return Boolean.valueOf(processor.e(event) || idsOfEventsToProcess.contains(event.a));
            default:
                w_2 recorder = (w_2) this.d;
                ch.a_2 metricData = (ch.a_2) this.e;
                ch.b_2 builtMetric = (ch.b_2) value;
                ch.b_2 defaultInstance = w_2.c;
                recorder.getClass();
                // The recorded metric is builtMetric rebuilt with metricData applied through
                // ch.b_2.L. That same rebuilt instance goes to recorder.a.a and is captured in the
                // m_2 action. The returned op.f_2 combines the result, lp.a_2.d and that action.
                com.google.protobuf.x_2.a_2 newBuilder = ch.b_2.P(builtMetric);
                newBuilder.t();
                ch.b_2.L(metricData, (ch.b_2) newBuilder.d);
                ch.b_2 metricWithMetadata = (ch.b_2) newBuilder.r();
                op.d_2 result = recorder.a.a(metricWithMetadata);
                com.applovin.impl.mediation.debugger.ui.a.m_2 action = new com.applovin.impl.mediation.debugger.ui.a.m_2(2, recorder, metricWithMetadata);
                lp.a_2.c_2 handler = lp.a_2.d;
                return new op.f_2(result, handler, action);
        }
    }

    @Override
    public final boolean d(Object value) {
        w0_2 limiter = (w0_2) this.d;
        mf.m_2 defaultRateLimit = (mf.m_2) this.e;
        t0_2 message = (t0_2) value;
        u0_2 shared = w0_2.d;
        // True while the time since message.P() does not exceed the limit. Example: if
        // limiter.b.a() is 1000, P is 400 and the limit is 500, then 600 > 500 and the result is
        // false.
        return !(limiter.b.a() - message.P() > defaultRateLimit.c());
    }

    @Override
    public final Object h() {
        ha.j service = (ha.j) this.d;
        Map eventsWithFailedReward = (Map) this.e;
        service.getClass();
        Iterator it = eventsWithFailedReward.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each map value is an Integer that is widened to a long id. Each key is sent along as
            // the reason text with INVALID_PAYLOD. The method always returns null.
            long id = ((Integer) entry.getValue()).intValue();
            service.i.c(id, ea.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.G((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e, (b_2) listener);
    }

    @Override
    public final void run() {
        if_.p_2 display = (if_.p_2) this.d;
        ye.p_2.a_2 dismissType = (ye.p_2.a_2) this.e;
        o0_2 logger = display.f;
        logger.getClass();
        mf.h_2 message = display.h;
        // When message.b.d is false, the id lookup is only started asynchronously, but the
        // "fiam_dismiss" call on the next lines runs right away, without waiting for it. When the
        // flag is true, this block is skipped, but listeners are still notified below.
        if (!message.b.d) {
            Task idTask = logger.c.getId();
            if_.m0_2 onId = new if_.m0_2(logger, message, dismissType);
            idTask.addOnSuccessListener(logger.g, onId);
            logger.c(message, "fiam_dismiss", false);
        }
        // Notifies every registered listener on the dispatcher's executor
        k_2 dispatcher = logger.f;
        for (k_2.b_2 listener : (Collection<k_2.b_2>) dispatcher.c.values()) {
            listener.getClass();
            dispatcher.a.execute(new d0_2(3, listener, message));
        }
    }
}
