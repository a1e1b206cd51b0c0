/*
 * Reactive operator that turns a stream of items into one boolean: true as soon as any item
 * satisfies the predicate, false if the source completes with none matching. subscribeActual wraps
 * the downstream observer in AllMatchObserver and subscribes it to the source; the observer tests
 * each item, stops the source on a match or a predicate error, and uses its done flag so that at
 * most one terminal result reaches downstream.
 */
package rx.operators;

import analytics.AnalyticsParams;

import app.disposables.Disposable;

import rx.core.StreamObserver;
import rx.core.StreamSource;
import rx.disposal.DisposableValidator;
import rx.functions.ItemPredicate;
import rx.hooks.ErrorHooks;

public final class AllMatchOperator<T> extends SourceOperator<T, Boolean> {
    public final ItemPredicate<? super T> predicate;

    public AllMatchOperator(StreamSource<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super Boolean> observer) {
        source.subscribe(new AllMatchObserver<>(observer, predicate));
    }

    public static final class AllMatchObserver<T> implements StreamObserver<T>, Disposable {
        public final StreamObserver<? super Boolean> downstream;
        public final ItemPredicate<? super T> predicate;
        public Disposable upstream;
        /**
         * Set once a result or error has been sent; later items are dropped and later errors go to
         * the global error hook.
         */
        public boolean done;

        public AllMatchObserver(StreamObserver<? super Boolean> actual, ItemPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable upstream) {
            if (DisposableValidator.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                AnalyticsParams.throwIfFatal(ex);
                // The source is disposed before the error is delivered so it stops sending; done
                // is still false, so onError forwards the error downstream.
                upstream.dispose();
                onError(ex);
                return;
            }
            // Example: items 1, 4, 7 with predicate "is even" emit true then complete at 4; 7 is
            // ignored because done is set.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                ErrorHooks.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            if (!done) {
                done = true;
                // Reached only when no item matched and no error occurred, so an empty source
                // yields false.
                downstream.onNext(false);
                downstream.onComplete();
            }
        }
    }
}
