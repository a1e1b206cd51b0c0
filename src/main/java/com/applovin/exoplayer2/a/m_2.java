/*
 * Holds a type code and two values that each method uses differently. apply adds an entry to a
 * record list, h removes events through an EventCleaner's store, and invoke forwards an event and
 * its value to a_2.g0 when c is 0 or to a_2.d0 otherwise.
 */
package com.applovin.exoplayer2.a;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.exoplayer2.ak_2;
import com.facebook.internal.b0_2;

import campaigns.CachedStore;
import campaigns.RecordList;

import functional.Mapper;

import records.RecordEntry;

import scheduling.EventCleaner;

import sync.SyncGuard;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, b0_2.a_2, SyncGuard.Section,
        Mapper, SwipeRefreshLayout.f_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public m_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object apply(Object input) {
        CachedStore store = (CachedStore) this.d;
        RecordEntry entry = (RecordEntry) this.e;
        RecordList records = (RecordList) input;
        RecordList empty = CachedStore.EMPTY;
        store.getClass();
        // Returns whatever records.append yields for the entry's value and the store's key, not
        // the input list itself.
        return records.append(entry.value(), store.key());
    }

    @Override
    public final Object h() {
        EventCleaner cleaner = (EventCleaner) this.d;
        // e must be an Iterable of the items to delete; all of them go to a single removeAll call.
        cleaner.store.removeAll((Iterable) this.e);
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.c;
        Object second = this.e;
        b_2.a_2 event = (b_2.a_2) this.d;
        switch (type) {
            case 0:
                a_2.g0(event, (ak_2) second, (b_2) listener);
                return;
            default:
                a_2.d0(event, (com.applovin.exoplayer2.g.a_2) second, (b_2) listener);
                return;
        }
    }
}
