/*
 * Shares a type code and two untyped objects among four callbacks. a maps an int state to a
 * tutorial flag and an optional bottom sheet. get runs one timed least-recently-used collection
 * pass over a cache. h forwards an event to service.c.P0, and invoke sends an a_2 dispatch chosen
 * by the type code.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import app.bottomsheet.NotificationBottomSheet;
import app.prefs2.SharedPrefsHolderC;
import app.prefs3.AppPreferences;

import com.applovin.exoplayer2.ac_2;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import qe.i1_2;

public final class e_2 implements com.applovin.exoplayer2.l.p_2.a_2, ja.a_2.a_3, ve.l_2, dv.f_2.f_3 {
    public final int c;
    public final Object d;
    public final Object e;

    public e_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    /**
     * State 3 sets the tutorial flag to true. States 8 and 10 both show a NotificationBottomSheet
     * tagged "dialogGoalDetail" and set the flag to false. Every other state changes nothing.
     */
    @Override
    public final void a(int state) {
        SharedPrefsHolderC holder = (SharedPrefsHolderC) this.d;
        androidx.fragment.app.FragmentManager supportFragmentManager = (androidx.fragment.app.FragmentManager) this.e;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "$supportFragmentManager");
        AppPreferences appPreferences = holder.sharedPref;
        if (state != 3) {
            if (state == 8) {
                new NotificationBottomSheet(true, null).show(supportFragmentManager, "dialogGoalDetail");
                appPreferences.setTutorial(Boolean.FALSE);
                return;
            } else if (state != 10) {
                return;
            } else {
                new NotificationBottomSheet(true, null).show(supportFragmentManager, "dialogGoalDetail");
                appPreferences.setTutorial(Boolean.FALSE);
                return;
            }
        }
        appPreferences.setTutorial(Boolean.TRUE);
    }

    @Override
    public final Object get() {
        qe.m_2 localStore = (qe.m_2) this.d;
        qe.r_2 garbageCollector = (qe.r_2) this.e;
        SparseArray<i1_2> activeTargets = localStore.j_3;
        qe.r_2.b_2 params = garbageCollector.b;
        long setting = params.a;
        long upperBound = -1;
        // The same params.a value is both the switch and the threshold: -1 disables collection,
        // and any other value is the minimum cache size needed to run. Example: a threshold of 100
        // with a cache size of 80 only logs the skip.
        if (setting != -1) {
            qe.o_2 delegate = garbageCollector.a;
            long cacheSize = delegate.a();
            long threshold = params.a;
            if (cacheSize < threshold) {
                ve.j.a("LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + threshold);
            } else {
                long startTime = System.currentTimeMillis();
                long count = delegate.n();
                // Collects ten percent of the sequence numbers, at most 1000
                float percentile = 10 / 100.0f;
                // The float product is truncated toward zero. A count of 25 gives 2.5, so 2
                // numbers are collected; 9 gives 0; 50000 gives 5000, which the cap below lowers
                // to 1000.
                int toCollect = (int) (((float) count) * percentile);
                if (toCollect > 1000) {
                    ve.j.a("LruGarbageCollector", "Capping sequence numbers to collect down to the maximum of 1000 from " + toCollect);
                    toCollect = 1000;
                }
                long countedTime = System.currentTimeMillis();
                // When nothing is to be collected, no buffer is filled and upperBound stays -1,
                // yet it is still passed to both removal calls below. Otherwise the buffer is
                // filled through delegate.g and delegate.f, and the bound is read from the head of
                // its queue.
                if (toCollect != 0) {
                    qe.r_2.d_2 buffer = new qe.r_2.d_2(toCollect);
                    delegate.g(new qe.p_2(buffer));
                    delegate.f(new qe.q_2(buffer, 0));
                    upperBound = buffer.a.peek().longValue();
                }
                long determinedTime = System.currentTimeMillis();
                // Targets are removed before documents, and both calls use the same upperBound.
                // activeTargets is passed along with it.
                int removedTargets = delegate.i(upperBound, activeTargets);
                long targetsRemovedTime = System.currentTimeMillis();
                int removedDocuments = delegate.d(upperBound);
                long endTime = System.currentTimeMillis();
                // Each logged phase is the difference of two consecutive timestamps: counting,
                // choosing the bound, removing targets and removing documents. The total runs from
                // startTime to endTime. The "Counted targets" figure covers only the delegate.n()
                // call.
                StringBuilder summary = com.vungle.warren.d_2.b("LRU Garbage Collection:\n\tCounted targets in ");
                summary.append(countedTime - startTime);
                summary.append("ms\n");
                StringBuilder details = com.vungle.warren.d_2.b(summary.toString());
                Locale locale = Locale.ROOT;
                details.append(String.format(locale, "\tDetermined least recently used %d sequence numbers in %dms\n", Integer.valueOf(toCollect), Long.valueOf(determinedTime - countedTime)));
                ve.j.a("LruGarbageCollector", com.vungle.warren.d_2.b(com.vungle.warren.d_2.b(com.vungle.warren.d_2.b(details.toString()).append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(removedTargets), Long.valueOf(targetsRemovedTime - determinedTime))).toString()).append(String.format(locale, "\tRemoved %d documents in %dms\n", Integer.valueOf(removedDocuments), Long.valueOf(endTime - targetsRemovedTime))).toString()).append(String.format(locale, "Total Duration: %dms", Long.valueOf(endTime - startTime))).toString());
            }
        } else {
            ve.j.a("LruGarbageCollector", "Garbage collection skipped; disabled");
        }
        // Every branch returns a new qe.r_2.c_2 built without arguments, so the removal counts
        // appear only in the log, not in the returned value.
        return new qe.r_2.c_2();
    }

    /**
     * Returns whatever service.c.P0 gives for the event. Neither cast object is null-checked.
     */
    @Override
    public final Object h() {
        ha.j service = (ha.j) this.d;
        ba.s_2 tenjinEvent = (ba.s_2) this.e;
        return service.c.P0(tenjinEvent);
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 passes e as an ac_2 to a_2.V, type 1 passes it as an Exception to a_2.x, and any
        // other type passes it as an m_2 to a_2.h0.
        switch (this.c) {
            case 0:
                a_2.V((b_2.a_2) this.d, (ac_2) this.e, (b_2) listener);
                return;
            case 1:
                a_2.x((b_2.a_2) this.d, (Exception) this.e, (b_2) listener);
                return;
            default:
                a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) listener);
                return;
        }
    }
}
