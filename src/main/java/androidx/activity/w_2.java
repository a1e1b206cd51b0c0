/*
 * Adapts an oq.a_2 callback to the platform OnBackInvokedCallback, so each system back invocation
 * calls the wrapped callback's invoke once.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.internal.Intrinsics;

public final class w_2 implements OnBackInvokedCallback {
    public final oq.a_2 a;

    public w_2(oq.a_2 onBackInvoked) {
        this.a = onBackInvoked;
    }

    public final void onBackInvoked() {
        oq.a_2 callback = this.a;
        Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
        callback.invoke();
    }
}
