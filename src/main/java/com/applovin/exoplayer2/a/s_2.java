/*
 * Keeps three values for two callbacks: invoke hands them with the incoming event to a_2.l, and
 * onActivityCreated passes them with the new activity to the debugger's c_2.c.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2 {
    public final Object owner;
    public final Object settings;
    public final Object dataSource;

    public s_2(Object owner, Object settings, Object dataSource) {
        this.owner = owner;
        this.settings = settings;
        this.dataSource = dataSource;
    }

    @Override
    public final void invoke(final Object o) {
        a_2.l((b_2.a_2) this.owner, (v_2) this.settings, (h_2) this.dataSource, (b_2) o);
    }

    /**
     * The activity is cast to MaxDebuggerAdUnitDetailActivity, so a call with any other activity
     * type throws ClassCastException.
     */
    @Override
    public final void onActivityCreated(final Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.owner,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) this.settings, (com.applovin.impl.sdk.o_2) this.dataSource,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
