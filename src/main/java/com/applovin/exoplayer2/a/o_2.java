/*
 * Binds an event so that invoke hands it with the listener, cast to b_2, to a_2.I when c is 0 and
 * to a_2.c0 otherwise.
 */
package com.applovin.exoplayer2.a;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;

    public o_2(b_2.a_2 event, int type) {
        this.c = type;
        this.d = event;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a_2.I(this.d, (b_2) listener);
                return;
            default:
                a_2.c0(this.d, (b_2) listener);
                return;
        }
    }
}
