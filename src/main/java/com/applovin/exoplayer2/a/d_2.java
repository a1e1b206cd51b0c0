/*
 * Holds three untyped objects for two callbacks. c creates and attaches a handler when an event
 * supplies a qc.a_2, and invoke forwards a snapshot, an ad_2 and an h_2 to a_2.N for one listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;

import if_.s0_2;

import java.util.HashSet;

public final class d_2 implements com.applovin.exoplayer2.l.p_2.a_2, nf.a_2.a_3 {
    public final Object c;
    public final Object d;
    public final Object e;

    public d_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void c(nf.b_2 event) {
        s0_2.a_2 holder = (s0_2.a_2) this.c;
        String metadataJson = (String) this.d;
        qc.a_2.b_2 logger = (qc.a_2.b_2) this.e;
        // A handler is built only while holder.b differs from the s0_2.a_2.c marker. The new
        // handler is stored in holder.b before the pending set is drained.
        if (holder.b != s0_2.a_2.c) {
            qc.a_2.a_3 handler = holder.b = ((qc.a_2) event.get()).h(metadataJson, logger);
            synchronized (holder) {
                // Hands over anything collected before the handler existed
                if (!holder.a.isEmpty()) {
                    handler.a(holder.a);
                    // The old set is replaced by a new empty one rather than cleared, so this code
                    // does not alter the collection already given to the handler.
                    holder.a = new HashSet<>();
                }
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        a_2.N((b_2.a_2) this.c, (ad_2) this.d, (h_2) this.e, (b_2) listener);
    }
}
