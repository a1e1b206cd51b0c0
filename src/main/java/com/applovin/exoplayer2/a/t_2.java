/*
 * Captures an event listener, a window index and two an_2.e_2 values, and on invoke forwards them
 * with the event to a_2.f0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final b_2.a_2 listener;
    public final int windowIndex;
    public final an_2.e_2 previous;
    public final an_2.e_2 current;

    /**
     * The index is the last constructor argument but the second argument to a_2.f0.
     */
    public t_2(final b_2.a_2 listener, final an_2.e_2 previous, final an_2.e_2 current, final int windowIndex) {
        this.listener = listener;
        this.windowIndex = windowIndex;
        this.previous = previous;
        this.current = current;
    }

    @Override
    public final void invoke(final Object o) {
        a_2.f0(this.listener, this.windowIndex, this.previous, this.current, (b_2) o);
    }
}
