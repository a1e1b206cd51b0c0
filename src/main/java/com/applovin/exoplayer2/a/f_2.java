/*
 * Serves two roles, chosen by the constructor used. With a snapshot, a value and a time, invoke
 * forwards them to a_2.z for one listener. With a remote-config client, a time and a map, then
 * hands the completed task to client.b.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class f_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {
    public final Object d;
    public final Object e;
    public final long c;

    public f_2(b_2.a_2 eventTime, Object value, long time) {
        this.d = eventTime;
        this.e = value;
        this.c = time;
    }

    @Override
    public final void invoke(Object listener) {
        b_2.a_2 eventTime = (b_2.a_2) this.d;
        long time = this.c;
        b_2 eventListener = (b_2) listener;
        a_2.z(eventTime, this.e, time, eventListener);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 client = (com.google.firebase.remoteconfig.internal.c_2) this.d;
        Map values = (Map) this.e;
        int[] table = com.google.firebase.remoteconfig.internal.c_2.k;
        return client.b(this.c, task, values);
    }

    /**
     * Fills the same fields d, e and c as the other constructor, but only then can use the result,
     * since invoke casts d to b_2.a_2.
     */
    public f_2(com.google.firebase.remoteconfig.internal.c_2 client, long time, HashMap values) {
        this.d = client;
        this.c = time;
        this.e = values;
    }
}
