/*
 * Stores a type code and two untyped objects and reuses them for three unrelated callbacks, each
 * of which casts d and e to the types it needs. The no-argument a() decides whether to queue a
 * one-time background task for an application id, c forwards an event to two receivers, and invoke
 * uses the type code to choose between two a_2 dispatch methods.
 */
package com.applovin.exoplayer2.a;

import app.belvera.BelveRa;

import j8.g0_2;

import shake.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2, g_2.a_2, nf.a_2.a_3 {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Nothing is checked here. A wrong object kind surfaces only as a ClassCastException when the
     * callback that casts it runs.
     */
    public c_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    public final void a() {
        com.facebook.internal.p_2 appSettings = (com.facebook.internal.p_2) this.d;
        String applicationId = (String) this.e;
        m8.b_2 instance = m8.b_2.a;
        // Returns at once when BelveRa reports m8.b_2 as tracked. Any throwable raised inside the
        // try blocks below goes to BelveRa.report instead of propagating.
        if (BelveRa.isTracked(m8.b_2.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(applicationId, "$appId");
            // A null appSettings counts as not allowed, so the task is never queued without
            // settings.
            boolean allowedBySettings = appSettings != null && appSettings.h;
            boolean allowedByUser = false;
            j8.n_2 sdkInstance = j8.n_2.a;
            g0_2 userSettings = g0_2.a;
            // allowedByUser stays false when g0_2 is tracked or when its check throws, and either
            // case also blocks the task.
            if (!BelveRa.isTracked(g0_2.class)) {
                try {
                    g0_2.a.e();
                    allowedByUser = g0_2.h.a();
                } catch (Throwable th) {
                    BelveRa.report(g0_2.class, th);
                }
            }
            // Queues the task at most once, and only when both checks pass
            if (allowedBySettings && allowedByUser) {
                m8.b_2 target = m8.b_2.a;
                target.getClass();
                if (!BelveRa.isTracked(target)) {
                    try {
                        // The static flag is set before execute is called, so later calls skip the
                        // task even if execute throws.
                        if (!m8.b_2.h) {
                            m8.b_2.h = true;
                            j8.n_2.c().execute(new androidx.emoji2.text.o_2(applicationId, 2));
                        }
                    } catch (Throwable th) {
                        BelveRa.report(target, th);
                    }
                }
            }
        } catch (Throwable th) {
            BelveRa.report(m8.b_2.class, th);
        }
    }

    @Override
    public final void c(nf.b_2 event) {
        nf.a_2.a_3 defaultRemoteConfigInternal = (nf.a_2.a_3) this.d;
        nf.a_2.a_3 activatedRemoteConfigInternal = (nf.a_2.a_3) this.e;
        // The default receiver is always called before the activated one. If the first throws, the
        // second is not reached.
        defaultRemoteConfigInternal.c(event);
        activatedRemoteConfigInternal.c(event);
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.c;
        Object second = this.e;
        b_2.a_2 eventTime = (b_2.a_2) this.d;
        // Type 0 treats e as an Exception and calls a_2.K. Every other type treats e as a String
        // and calls a_2.c.
        switch (type) {
            case 0:
                a_2.K(eventTime, (Exception) second, (b_2) listener);
                return;
            default:
                a_2.c(eventTime, (String) second, (b_2) listener);
                return;
        }
    }
}
