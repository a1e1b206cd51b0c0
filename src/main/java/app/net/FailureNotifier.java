/*
 * Runnable that calls onFailure on the stored callback; the Throwable given to the constructor is
 * neither stored nor passed on.
 */
package app.net;

public final class FailureNotifier implements Runnable {
    public final Transport.FailureCallback callback;

    public FailureNotifier(Transport.FailureCallback failureCallback, Throwable throwable) {
        this.callback = failureCallback;
    }

    @Override
    public final void run() {
        this.callback.onFailure();
    }
}
