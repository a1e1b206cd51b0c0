/*
 * Loads a batch of stored events for one EventContext and attaches their metadata, forwards events
 * to a_2.T, a_2.u or a_2.j0 by type code, and as an Action stores a CampaignsResponse into a
 * CampaignCache. apply works on an open SQLiteDatabase. It runs a first query for the context's
 * urgency, then top-up queries for the other urgencies, then one metadata query covering all
 * loaded ids.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.CursorMapper;

import campaigns.CampaignCache;

import com.applovin.exoplayer2.an_2;

import fetch.CampaignsResponse;

import functional.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import model.Urgency;

import storage.EventStore;
import storage.SimpleStoredEvent;
import storage.StoreConfig;
import storage.StoredEvent;

import transport.EventContext;
import transport.EventRecord;

public final class n0_2 implements com.applovin.exoplayer2.l.p_2.a_2, EventStore.Operation, Action {
    public final int c;
    public final Object d;
    public final Object e;

    public n0_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object apply(Object input) {
        EventStore store = (EventStore) this.d;
        EventContext context = (EventContext) this.e;
        SQLiteDatabase database = (SQLiteDatabase) input;
        StoreConfig config = store.config;
        // The context's own urgency is loaded first, up to the full maxBatchSize.
        ArrayList events = store.loadEvents(database, context, config.maxBatchSize());
        // Fill the remaining batch space with events of the other urgencies.
        for (Urgency urgency : Urgency.values()) {
            if (urgency != context.getUrgency()) {
                // Example: with maxBatchSize 100 and 60 events loaded, the next urgency is asked
                // for at most 40. Once the batch is full the loop stops and skips the remaining
                // urgencies.
                int remaining = config.maxBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, context.withUrgency(urgency), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds one IN clause from the ids, comma-separated: ids 4, 7 and 9 give event_id IN
        // (4,7,9).
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        String where = selection.toString();
        Cursor query = database.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                where, null, null, null, null);
        // readCursor feeds each metadata row to CursorMapper, which fills map with sets of
        // Metadata keyed by event id, as the loop below reads them.
        EventStore.readCursor(query, new CursorMapper(map));
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (map.containsKey(event.getId())) {
                EventRecord.Builder builder = event.getRecord().toBuilder();
                for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(event.getId())) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                // iterator.set replaces the event in place, so batch order is kept; events with no
                // metadata stay unchanged.
                iterator.set(
                        new SimpleStoredEvent(event.getId(), event.getContext(), builder.build()));
            }
        }
        return events;
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.c;
        Object second = this.e;
        b_2.a_2 event = (b_2.a_2) this.d;
        switch (type) {
            case 0:
                a_2.T(event, (Exception) second, (b_2) listener);
                return;
            case 1:
                a_2.u(event, (an_2.a_2) second, (b_2) listener);
                return;
            default:
                a_2.j0(event, (com.applovin.exoplayer2.c.e_2) second, (b_2) listener);
                return;
        }
    }

    /**
     * Replaces the cache's cachedResponse with the response held in e.
     */
    @Override
    public final void run() {
        ((CampaignCache) this.d).cachedResponse = (CampaignsResponse) this.e;
    }
}
