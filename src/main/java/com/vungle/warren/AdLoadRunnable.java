/*
 * When run, tells the callback's load manager that loading is complete for the id of the
 * callback's request; the runnable holds no other state.
 */
package com.vungle.warren;

public final class AdLoadRunnable implements Runnable {

    public final AdLoadManager.LoadCallback callback;

    public AdLoadRunnable(AdLoadManager.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdLoadManager.LoadCallback callback = this.callback;
        callback.loadManager.onLoadComplete(callback.request.id);
    }
}
