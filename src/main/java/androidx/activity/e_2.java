/*
 * Dispatches deferred work for several unrelated components from a single Runnable: the
 * constructor stores a target and a type code, and run casts the target to the class that code
 * expects and calls into it. Codes 0 to 10 each select one case, and any other code falls to the
 * bottom-sheet case. A target that does not match its type code makes the cast throw
 * ClassCastException when run executes.
 */
package androidx.activity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.inmobi.media.ac_2;
import com.inmobi.media.g1_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.p5_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;

import gd.v0_2;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred tasks, selected by the type code
public final class e_2 implements Runnable {
    public final int c;
    public final Object d;

    public e_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.c;
        Object target = this.d;
        switch (type) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1: {
                com.facebook.login.j loginFragment = (com.facebook.login.j) target;
                int unused = com.facebook.login.j.n;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.i();
                return;
            }
            case 2:
                ((me.n_2) target).remove();
                return;
            case 3: {
                qe.g_2.a_2 scheduler = (qe.g_2.a_2) target;
                qe.g_2 backfiller = scheduler.this$0;
                backfiller.getClass();
                // Runs the backfill under the label passed to backfiller.b.P and reads the number
                // of written documents from its Integer result.
                int written = ((Integer) backfiller.b.P("Backfill Indexes", new v0_2(backfiller))).intValue();
                Object[] args = new Object[1];
                args[0] = Integer.valueOf(written);
                ve.j.a("IndexBackfiller", "Documents written: %s", args);
                // Posts a fresh type-3 task through scheduler.a together with qe.g_2.g, so each
                // completed run schedules the next one.
                scheduler.a.a(ve.a_2.c_2.INDEX_BACKFILL, qe.g_2.g, new e_2(scheduler, 3));
                return;
            }
            case 4: {
                ue.a_2 stream = (ue.a_2) target;
                ue.r_2 state = stream.i;
                // The stream must still be in Backoff when this fires; it is moved to Initial
                // before f() is called, and afterwards d() must report that it has started.
                zf.b_2.K(state == ue.r_2.Backoff, "State should still be backoff but was %s", state);
                stream.i = ue.r_2.Initial;
                stream.f();
                zf.b_2.K(stream.d(), "Stream should have started");
                return;
            }
            case 5: {
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // Once set, r stays non-null, so the metric is built and handed on at most once;
                // later runs return straight away.
                if (appStartTrace.r == null) {
                    appStartTrace.e.getClass();
                    appStartTrace.r = zf.b_2.J();
                    // The metric takes one value from appStartTrace.b() and one from b().d(r),
                    // using the time just stored in r, and is added to builder g before e receives
                    // that builder.
                    hg.m_2.a_2 metricBuilder = hg.m_2.e0();
                    metricBuilder.A("_experiment_preDrawFoQ");
                    metricBuilder.y(appStartTrace.b().c);
                    metricBuilder.z(appStartTrace.b().d(appStartTrace.r));
                    hg.m_2 metric = metricBuilder.r();
                    hg.m_2.a_2 traceBuilder = appStartTrace.g;
                    traceBuilder.w(metric);
                    appStartTrace.e(traceBuilder);
                    return;
                }
                return;
            }
            case 6:
                ac_2.a((ac_2) target);
                return;
            case 7:
                g1_2.a((g1_2) target);
                return;
            case 8:
                n6_2.a((n6_2) target);
                return;
            case 9:
                p5_2.b((p5_2) target);
                return;
            case 10:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                return;
            // Type codes above 10, and negative codes, land here; D is called with 5 on the
            // behavior.
            default: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                int unused = FeedbackBottomSheetActivity.DEFAULT_RATE;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$behavior2");
                bottomSheetBehavior.D(5);
                return;
            }
        }
    }
}
