/*
 * Binds an event, an int and two longs so that invoke can pass them with a listener, cast to b_2,
 * to a_2.D when c is 0 or to a_2.a0 for every other value of c.
 */
package com.applovin.exoplayer2.a;

public final class j implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;
    public final long f;
    public final long g;

    public j(b_2.a_2 event, int intValue, long firstValue, long secondValue, int type) {
        this.c = type;
        this.d = event;
        this.e = intValue;
        this.f = firstValue;
        this.g = secondValue;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a_2.D(this.d, this.e, this.f, this.g, (b_2) listener);
                return;
            default:
                a_2.a0(this.d, this.e, this.f, this.g, (b_2) listener);
                return;
        }
    }
}
