/*
 * Shared stream that completes at once: each subscriber gets a do-nothing disposable and then
 * onComplete, with no items.
 */
package rx.operators;

import rx.core.ObservableStream;
import rx.core.StreamObserver;
import rx.disposal.NoOpDisposable;
import rx.fuseable.ScalarSupplier;

public final class EmptyObservable extends ObservableStream<Object> implements ScalarSupplier<Object> {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override
    public final void subscribeActual(StreamObserver<? super Object> observer) {
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        observer.onComplete();
    }

    /**
     * As a scalar supplier it returns null, since there is no item to supply.
     */
    @Override
    public final Object call() {
        return null;
    }
}
