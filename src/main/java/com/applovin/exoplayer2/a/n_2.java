/*
 * Binds an event and a boolean so that invoke passes them with the listener, cast to b_2, to a_2.Y
 * when c is 0 and to a_2.i for any other c.
 */
package com.applovin.exoplayer2.a;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final boolean e;

    public n_2(b_2.a_2 event, boolean flag, int type) {
        this.c = type;
        this.d = event;
        this.e = flag;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a_2.Y(this.d, this.e, (b_2) listener);
                return;
            default:
                a_2.i(this.d, this.e, (b_2) listener);
                return;
        }
    }
}
