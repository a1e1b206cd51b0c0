/*
 * Dialog dismiss listener that removes a pending ShareTask from its Handler, so a task queued
 * while the dialog was open does not run after the dialog closes.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public final class DismissCallbackRemover implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final Runnable runnable;

    public DismissCallbackRemover(Handler handler, ShareTask runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FinancesMainFragment.Companion companion = FinancesMainFragment.Companion;
        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Runnable runnable = this.runnable;
        Intrinsics.checkNotNullParameter(runnable, "$runnable");
        // removeCallbacks drops every queued post of this exact runnable instance and does nothing
        // if none is queued.
        handler.removeCallbacks(runnable);
    }
}
