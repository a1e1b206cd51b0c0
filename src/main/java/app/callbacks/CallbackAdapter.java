/*
 * Groups several single-method callbacks around one captured object: each interface method casts
 * that object to the type its role expects, then either computes from it or forwards it with the
 * incoming argument. An instance therefore works only through the method that matches the object
 * it was built with, and any other call fails with a ClassCastException.
 */
package app.callbacks;

import app.ui.DensityHolder;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements CurveFunction, com.applovin.exoplayer2.l.p_2.a_2, androidx.activity.result.b_2,
        SuccessContinuation, com.google.firebase.storage.q_2.a_2 {
    /**
     * Shared by every method, and its runtime type decides which single method can succeed.
     */
    public final Object argument;

    public CallbackAdapter(Object argument) {
        this.argument = argument;
    }

    /**
     * Passes the delivered result to the captured object's invoke; the non-null check throws
     * before that call if the object is null.
     */
    @Override
    public final void a(Object o) {
        oq.l_2 tmp = (oq.l_2) this.argument;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        int i = com.facebook.login.t_2.h;
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        tmp.invoke(result);
    }

    /**
     * Reads the holder's density on each call: with density 2.0, 8 becomes 16.
     */
    public final float dpToPx(float value) {
        return ((DensityHolder) this.argument).density.getDensity() * value;
    }

    /**
     * Hands the captured task to a static call first, then gives the snapshot to the success
     * listener.
     */
    @Override
    public final void d(Object o, com.google.firebase.storage.o_2.a_2 snapshot) {
        com.google.firebase.storage.o_2 storageTask = (com.google.firebase.storage.o_2) this.argument;
        OnSuccessListener listener = (OnSuccessListener) o;
        HashMap<Integer, HashSet<Integer>> states = com.google.firebase.storage.o_2.j;
        storageTask.getClass();
        com.google.firebase.storage.p_2.c.a(storageTask);
        listener.onSuccess(snapshot);
    }

    /**
     * Splits at e, giving (c + b·value)^a at or above it and value·d below it. With a=2, b=1, c=0,
     * d=3, e=1, an input of 2 gives 4 and 0.5 gives 1.5.
     */
    @Override
    public final double evaluate(double value) {
        CurveParams curveParams = (CurveParams) this.argument;
        return value >= curveParams.e ? Math.pow(curveParams.c + curveParams.b * value, curveParams.a) : value * curveParams.d;
    }

    @Override
    public final void invoke(Object o) {
        com.applovin.exoplayer2.a.a_2.P((com.applovin.exoplayer2.a.b_2.a_2) this.argument, (com.applovin.exoplayer2.a.b_2) o);
    }

    /**
     * Ignores the incoming config and returns an already completed task that holds the captured
     * response.
     */
    @Override
    public final Task then(Object o) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.argument;
        com.google.firebase.remoteconfig.internal.b_2 config = (com.google.firebase.remoteconfig.internal.b_2) o;
        int[] codes = com.google.firebase.remoteconfig.internal.c_2.k;
        return Tasks.forResult(response);
    }
}
