/*
 * Stores two untyped values and reinterprets them per callback: an int event updates a tutorial
 * preference and may show a notification sheet, apply builds an rp operator chain around a
 * looked-up counter, h reads from a store, and invoke forwards to a_2.k. Each method casts the
 * fields to its own types, so an instance is usable only through the interface whose types it was
 * built with.
 */
package com.applovin.exoplayer2.a;

import androidx.fragment.app.FragmentManager;

import com.applovin.exoplayer2.am_2;

import app.bottomsheet.NotificationBottomSheet;

import app.compat.MultiplexAdapter;

import if_.t0_2;
import if_.u0_2;
import if_.w0_2;

import kotlin.jvm.internal.Intrinsics;

import app.prefs3.AppPreferences;

import app.prefs2.SharedPrefsHolderB;

// Shared callback holder: the meaning of the two captured values depends on which interface method is invoked.
public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, ja.a_2.a_3, jp.c_2, dv.f_2.f_3 {
    public final Object owner;
    public final Object argument;

    public r_2(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Codes 8 and 10 both show the notification sheet under tag dialogGoalDetail and clear the
     * tutorial flag, code 3 sets it, and any other code changes nothing; both null checks run
     * before the preference is read.
     */
    @Override
    public final void a(int n) {
        final SharedPrefsHolderB holder = (SharedPrefsHolderB) this.owner;
        final FragmentManager supportFragmentManager = (FragmentManager) this.argument;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "$supportFragmentManager");

        final AppPreferences sharedPref = holder.sharedPref;
        if (n == 3) {
            sharedPref.setTutorial(Boolean.TRUE);
        } else if (n != 8) {
            if (n == 10) {
                new NotificationBottomSheet(true, null).show(supportFragmentManager, "dialogGoalDetail");
                sharedPref.setTutorial(Boolean.FALSE);
            }
        } else {
            final NotificationBottomSheet notificationBottomSheet = new NotificationBottomSheet(true, null);
            notificationBottomSheet.show(supportFragmentManager, "dialogGoalDetail");
            sharedPref.setTutorial(Boolean.FALSE);
        }
    }

    @Override
    public final Object apply(Object o) {
        w0_2 client = (w0_2) this.owner;
        mf.m_2 limit = (mf.m_2) this.argument;
        u0_2 limits = (u0_2) o;
        u0_2 defaultLimits = w0_2.d;
        t0_2 counter = limits.N(limit.b(), client.b());
        if (counter == null) {
            // A null lookup fails here, before any wrapper is created, so nothing downstream ever
            // receives a null item.
            throw new NullPointerException("The item is null");
        }
        rp.j storedCounter = new rp.j<>(counter);
        i0_2 counterFilter = new i0_2(5, client, limit);
        rp.e_2 filteredCounter = new rp.e_2<>(storedCounter, counterFilter);
        t0_2 freshCounter = client.b();
        rp.j freshCounterSource = new rp.j<>(freshCounter);
        // The filtered stored counter is combined with a source built from a second client.b()
        // call, and that result is then mapped with the captured limits and limit.
        rp.n_2 counterOrFresh = new rp.n_2<>(filteredCounter, freshCounterSource);
        com.applovin.impl.mediation.debugger.ui.a.m_2 counterMapper = new com.applovin.impl.mediation.debugger.ui.a.m_2(3, limits, limit);
        rp.k_2 mappedCounter = new rp.k_2<>(counterOrFresh, counterMapper);
        MultiplexAdapter adapter = new MultiplexAdapter(client, 5);
        return new rp.h_2<>(mappedCounter, adapter);
    }

    @Override
    public final Object h() {
        ha.j store = (ha.j) this.owner;
        ba.s_2 context = (ba.s_2) this.argument;
        return store.c.e1(context);
    }

    /**
     * The event argument becomes the third parameter of a_2.k, after the two captured values.
     */
    @Override
    public final void invoke(final Object o) {
        a_2.k((b_2.a_2) this.owner, (am_2) this.argument, (b_2) o);
    }
}
