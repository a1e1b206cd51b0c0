/*
 * Holds one target whose type depends on the method used: a TokenHolder for c, a campaign cache or
 * manager for the filter d (c of 4 selects the cache), a Rescheduler for h, an event for invoke,
 * and a Firestore value that then returns. The filter d decides whether a cached campaign response
 * is still valid, or whether a message's schedule window covers the current time.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.auth3.AuthTokenProvider;

import campaigns.CampaignCache;
import campaigns.CampaignManager;

import content.MessageContent;

import deferred.DeferredValue;
import deferred.ValueProvider;

import fetch.CampaignsResponse;

import functional.Filter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import scheduling.Rescheduler;

import sync.SyncGuard;

import tokens.TokenHolder;

import transport.EventContext;

public final class m0_2 implements com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.Section,
        DeferredValue.Handler, Continuation, Filter {
    public final int c;
    public final Object d;

    public m0_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void c(ValueProvider provider) {
        TokenHolder holder = (TokenHolder) this.d;
        holder.getClass();
        // The AuthTokenProvider from provider.get() is stored into the holder's tokenProvider
        // through set.
        AuthTokenProvider tokenProvider = (AuthTokenProvider) provider.get();
        holder.tokenProvider.set(tokenProvider);
    }

    @Override
    public final boolean d(Object value) {
        int type = this.c;
        Object target = this.d;
        switch (type) {
            case 4:
                CampaignCache cache = (CampaignCache) target;
                CampaignsResponse response = (CampaignsResponse) value;
                cache.getClass();
                // A response stays valid while the clock is before its expiration. For example,
                // expiration 1, as in the fallback response, returns false for any clock reading
                // above 1.
                long expiration = response.getExpiration();
                long now = cache.clock.now();
                File file = new File(cache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                // Without an expiration the cache file stays valid for one day.
                if (expiration != 0) {
                    if (now < expiration) {
                        return true;
                    }
                } else if (file.exists() && now < TimeUnit.DAYS.toMillis(1) + file.lastModified()) {
                    return true;
                }
                return false;
            default:
                CampaignManager manager = (CampaignManager) target;
                MessageContent content = (MessageContent) value;
                boolean inWindow = false;
                // ignoreSchedule accepts every message regardless of its payload or times.
                if (manager.displaySettings.ignoreSchedule) {
                    return true;
                }
                if (content.getPayloadCase().equals(MessageContent.PayloadCase.VANILLA_PAYLOAD)) {
                    long startTime = content.getVanillaPayload().getStartTime();
                    long endTime = content.getVanillaPayload().getEndTime();
                    long current = manager.clock.now();
                    // Both bounds are exclusive: with start 100 and end 200, now at 100 or 200
                    // returns false and 150 returns true.
                    if (current > startTime && current < endTime) {
                        inWindow = true;
                    }
                    return inWindow;
                }
                if (content.getPayloadCase().equals(MessageContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    long startTime = content.getExperimentalPayload().getStartTime();
                    long endTime = content.getExperimentalPayload().getEndTime();
                    long current = manager.clock.now();
                    if (current > startTime && current < endTime) {
                        inWindow = true;
                    }
                    return inWindow;
                }
                // Payload cases other than vanilla and experimental are rejected.
                return false;
        }
    }

    @Override
    public final Object h() {
        Rescheduler rescheduler = (Rescheduler) this.d;
        // Every context loaded from the store is passed to scheduler.schedule with 1, and h then
        // returns null.
        for (EventContext context : rescheduler.store.loadAllContexts()) {
            rescheduler.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.q((b_2.a_2) this.d, (b_2) listener);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.firestore.a_2 result = (com.google.firebase.firestore.a_2) this.d;
        // getResult is called for its effect: on a failed task it throws instead of returning d.
        // The task's own value is discarded.
        task.getResult();
        return result;
    }
}
