/*
 * Holds two untyped values that each callback casts to its own types: a purchase-query result
 * handler, a transform that adds a limit check on foreground, the predicate used by that check, a
 * component registration, a local-store write that applies a mutation batch result, an event
 * forwarder, and a fetch-outcome recorder. apply builds a new instance with the limiter and limit
 * so that d serves as its filter.
 */
package com.applovin.exoplayer2.a;

import c7.h_2;

import com.applovin.exoplayer2.a0_2;
import com.applovin.exoplayer2.an_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService;

import fp.i_2;

import if_.c0_2;
import if_.h0_2;
import if_.u0_2;
import if_.w0_2;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import logging.AdLogger;

import kotlin.jvm.internal.Intrinsics;

import qe.g0_2;

import se.g_2;

import app.state2.AppInfo;

import ud.t0_2;

// Shared callback holder: the meaning of the two captured values depends on which interface method is invoked.
public final class x_2 implements com.applovin.exoplayer2.l.p_2.b_2, nf.a_2.a_3, ve.l_2, jp.c_2, jp.d_2, Continuation, c7.l_2 {
    public final Object service;
    public final Object params;

    public x_2(Object service, Object params) {
        this.service = service;
        this.params = params;
    }

    /**
     * Both result parts are logged first; the list is then handed on either through a second query
     * with the captured parameters, when e().c().a is 0 and AppInfo.enabled holds, or straight to
     * IRAdsPurchaseService.b.
     */
    @Override
    public final void a(h_2 result, List list) {
        final IRAdsPurchaseService purchaseService = (IRAdsPurchaseService) service;
        final c7.o_2 queryPurchaseParams = (c7.o_2) params;
        Intrinsics.checkNotNullParameter(purchaseService, "this$0");
        Intrinsics.checkNotNullParameter(queryPurchaseParams, "$queryPurchaseParams");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        AdLogger.log("IRAds_Billing", "queryPurchases result: " + result.a);
        AdLogger.log("IRAds_Billing", "queryPurchases details: " + list);
        if (purchaseService.e().c().a == 0 && AppInfo.enabled) {
            purchaseService.e().g(queryPurchaseParams, new com.applovin.impl.mediation.debugger.ui.a.l_2(result, purchaseService, list));
        } else {
            IRAdsPurchaseService.b(result, purchaseService, list);
        }
    }

    @Override
    public final Object apply(final Object o) {
        final h0_2 manager = (h0_2) this.service;
        final String trigger = (String) this.params;
        final bh.b_2 response = (bh.b_2) o;
        i_2 result;
        // Only a response whose N() is false and a trigger of exactly ON_FOREGROUND gets the
        // counter chain; anything else is passed to i_2.c unchanged.
        if (!response.N() && trigger.equals("ON_FOREGROUND")) {
            final w0_2 limiter = manager.h;
            qp.s_2 storedLimits = limiter.a().f(i_2.c(u0_2.M()));
            final mf.m_2 limit = manager.i;
            m_2 counterLookup = new m_2(4, limiter, limit);
            qp.n_2 counters = new qp.n_2<>(storedLimits, counterLookup);
            // The filter is this class's d method, bound to the same limiter and limit.
            x_2 counterFilter = new x_2(limiter, limit);
            qp.e_2 filteredCounters = new qp.e_2<>(counters, counterFilter);
            qp.l_2 emptyCheck = new qp.l_2<>(filteredCounters);
            c0_2 flagMapper = new c0_2(1);
            sp.b_2 mappedFlag = new sp.b_2<>(emptyCheck, flagMapper);
            Boolean fallback = Boolean.FALSE;
            if (fallback == null) {
                throw new NullPointerException("value is null");
            }
            sp.c_2 fallbackSource = new sp.c_2<>(fallback);
            lp.a_2.g_2 fallbackFunction = new lp.a_2.g_2<>(fallbackSource);
            sp.d_2 flagWithFallback = new sp.d_2<>(mappedFlag, fallbackFunction);
            a0_2 flagFilter = new a0_2(6);
            qp.f_2 filteredFlag = new qp.f_2<>(flagWithFallback, flagFilter);
            u3.d_2 responseMapper = new u3.d_2(response);
            result = new qp.n_2<>(filteredFlag, responseMapper);
        } else {
            result = i_2.c(response);
        }
        return result;
    }

    /**
     * Registers a qd.b_2 built from the executor and registrar on the xc.b_2 that the provider
     * returns.
     */
    @Override
    public final void c(final nf.b_2 provider) {
        ExecutorService executorService = (ExecutorService) this.service;
        t0_2.b_2 registrar = (t0_2.b_2) this.params;
        ((xc.b_2) provider.get()).a(new qd.b_2(executorService, registrar));
    }

    /**
     * True when elapsed, limiter.b.a() minus counter.P(), is above limit.c() or counter.Q() is
     * below limit.a(); both tests are strict, so with elapsed 5000, c() 5000, Q() 3 and a() 3 the
     * result is false, while elapsed 6000 alone makes it true.
     */
    @Override
    public final boolean d(final Object o) {
        final w0_2 limiter = (w0_2) this.service;
        final mf.m_2 limit = (mf.m_2) this.params;
        final if_.t0_2 counter = (if_.t0_2) o;
        u0_2 defaultLimits = w0_2.d;
        long elapsed = limiter.b.a() - counter.P();
        long maxAge = limit.c();
        return elapsed > maxAge || counter.Q() < limit.a();
    }

    /**
     * Passes the batch and mutationBatchResult.d to localStore.c.b, then brings each cached
     * document in the batch up to date, removes the batch and recomputes overlays.
     */
    @Override
    public final Object get() {
        qe.m_2 localStore = (qe.m_2) service;
        se.h_2 mutationBatchResult = (se.h_2) params;
        int storeConstant = qe.m_2.n;
        g_2 batch = mutationBatchResult.a;
        localStore.c.b(batch, mutationBatchResult.d);
        g_2 mutationBatch = mutationBatchResult.a;
        Iterator iterator = mutationBatch.b().iterator();
        List<se.f_2> mutations;
        int index;
        List<se.i_2> results;
        while (true) {
            boolean hasNext = iterator.hasNext();
            mutations = mutationBatch.d;
            index = 0;
            results = mutationBatchResult.c;
            if (!hasNext) {
                break;
            }
            re.i_2 key = (re.i_2) iterator.next();
            g0_2 documentCache = localStore.e;
            re.n_2 document = documentCache.d(key);
            re.r_2 version = mutationBatchResult.e.c(key);
            // Every key in the batch must have a version in the result's version map; a missing
            // one fails this assertion.
            zf.b_2.K(version != null, "docVersions should contain every doc in the write.");
            // Only a cached document older than the result version is updated; the mutations for
            // its key are applied in order, each paired with the result at the same index, which
            // is why both lists must match in length.
            if (document.c.compareTo(version) < 0) {
                int size = mutations.size();
                zf.b_2.K(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size,
                        results.size());
                for (; index < size; index++) {
                    se.f_2 mutation = mutations.get(index);
                    if (mutation.a.equals(document.a)) {
                        mutation.b(document, results.get(index));
                    }
                }
                // A document left INVALID after the mutations is not written back to the cache.
                if (!document.b.equals(re.n_2.b_2.INVALID)) {
                    documentCache.b(document, mutationBatchResult.b);
                }
            }
        }
        localStore.c.e(mutationBatch);
        localStore.c.a();
        localStore.d.e(mutationBatch.a);
        qe.j overlays = localStore.f;
        HashSet set = new HashSet<>();
        // index was reset to 0 on the final pass that broke the loop, so this scan starts from the
        // first result and collects keys whose result has a non-empty b.
        for (; index < results.size(); index++) {
            if (!results.get(index).b.isEmpty()) {
                set.add(mutations.get(index).a);
            }
        }
        overlays.g(overlays.a.c(set));
        // Returns what localStore.f yields for the batch's keys, after the overlays for the
        // collected keys are recomputed.
        return localStore.f.b(batch.b());
    }

    /**
     * Unlike the one-argument forwarders, this passes the event flags through as the fourth
     * parameter.
     */
    @Override
    public final void invoke(Object o, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.M((a_2) service, (an_2) params, (b_2) o, flags);
    }

    /**
     * Records the outcome in metadata under its lock: success stores status -1 and the captured
     * fetch time, a throttling exception stores 2, any other exception stores 1, and a failed task
     * with no exception writes nothing; the task is returned unchanged.
     */
    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) service;
        Date fetchTime = (Date) params;
        int[] handlerTable = com.google.firebase.remoteconfig.internal.c_2.k;
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }
}
