/*
 * One holder serves two roles picked by how it is used. As a listener call, d is the event and e
 * is either an Exception (c is 0) or a c.e_2 (any other c), passed to a_2.o or a_2.s. As an
 * Action, run stores e into the cache held in d.
 */
package com.applovin.exoplayer2.a;

import campaigns.CachedStore;
import campaigns.RecordList;

import functional.Action;

import reactive.Source;

public final class k0_2 implements com.applovin.exoplayer2.l.p_2.a_2, Action {
    public final int c;
    public final Object d;
    public final Object e;

    public k0_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.c;
        Object second = this.e;
        b_2.a_2 event = (b_2.a_2) this.d;
        switch (type) {
            case 0:
                a_2.o(event, (Exception) second, (b_2) listener);
                return;
            default:
                a_2.s(event, (com.applovin.exoplayer2.c.e_2) second, (b_2) listener);
                return;
        }
    }

    @Override
    public final void run() {
        CachedStore store = (CachedStore) this.d;
        RecordList records = (RecordList) this.e;
        RecordList empty = CachedStore.EMPTY;
        // getClass() throws NullPointerException when d is null, before the cached field is
        // replaced with a Source emitting the records.
        store.getClass();
        store.cached = Source.of(records);
    }
}
