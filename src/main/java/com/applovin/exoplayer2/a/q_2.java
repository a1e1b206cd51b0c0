/*
 * Runs a three-step maintenance pass on an events database and forwards events to listeners. apply
 * executes statement e, reads the rows of query f through TaskChain(store, 4), then deletes events
 * with 16 or more attempts. invoke passes the event with the h.j and h.m_2 values to a_2.r when c
 * is 0 or to a_2.L otherwise.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import app.callbacks.TaskChain;

import model.Format;

import storage.EventStore;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, EventStore.Operation {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public q_2(int type, Object first, Object second, Object third) {
        this.c = type;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final Object apply(Object input) {
        EventStore store = (EventStore) this.d;
        String statement = (String) this.e;
        String query = (String) this.f;
        SQLiteDatabase database = (SQLiteDatabase) input;
        Format format = EventStore.DEFAULT_FORMAT;
        store.getClass();
        // The statement runs before the query, so the rows the query reads reflect its changes.
        database.compileStatement(statement).execute();
        EventStore.readCursor(database.rawQuery(query, null), new TaskChain(store, 4));
        // The delete runs after the cursor has been read, so rows the query returned are seen
        // before removal. A row with num_attempts 16 is removed and one with 15 is kept.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.c;
        Object third = this.f;
        Object second = this.e;
        b_2.a_2 event = (b_2.a_2) this.d;
        com.applovin.exoplayer2.h.j loadInfo = (com.applovin.exoplayer2.h.j) second;
        com.applovin.exoplayer2.h.m_2 mediaData = (com.applovin.exoplayer2.h.m_2) third;
        b_2 target = (b_2) listener;
        switch (type) {
            case 0:
                a_2.r(event, loadInfo, mediaData, target);
                return;
            default:
                a_2.L(event, loadInfo, mediaData, target);
                return;
        }
    }
}
