/*
 * Single-result form of the same check: it subscribes to the source and succeeds with true on the
 * first item the predicate accepts, or with false when the source completes without one. Errors
 * from the source, or thrown by the predicate, fail the single instead. toObservable gives the
 * stream form, an AllMatchOperator built on the same source and predicate, so both forms apply the
 * same rules.
 */
package rx.operators;

import analytics.AnalyticsParams;

import app.disposables.Disposable;

import rx.core.ObservableStream;
import rx.core.SingleStream;
import rx.core.SingleStreamObserver;
import rx.core.StreamObserver;
import rx.core.StreamSource;
import rx.disposal.DisposableValidator;
import rx.functions.ItemPredicate;
import rx.fuseable.ObservableFusable;
import rx.hooks.ErrorHooks;
import rx.internalfunctions.FunctionHelpers;

public final class AllMatchSingle<T> extends SingleStream<Boolean> implements ObservableFusable<Boolean> {
    public final ItemPredicate<? super T> predicate;
    public final StreamSource<T> source;

    public AllMatchSingle(AllMatchSource source, FunctionHelpers.ValuePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final ObservableStream<Boolean> toObservable() {
        return new AllMatchOperator<>(source, predicate);
    }

    @Override
    public final void subscribeActual(SingleStreamObserver<? super Boolean> t) {
        source.subscribe(new AllMatchSingleObserver<>(t, predicate));
    }

    public static final class AllMatchSingleObserver<T> implements StreamObserver<T>, Disposable {
        public final SingleStreamObserver<? super Boolean> downstream;
        public final ItemPredicate<? super T> predicate;
        public Disposable upstream;
        /**
         * Guards against a second terminal signal: once set, items and completion are ignored and
         * errors go to the global error hook.
         */
        public boolean done;

        public AllMatchSingleObserver(SingleStreamObserver<? super Boolean> t, ItemPredicate<? super T> predicate) {
            this.downstream = t;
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
                // Disposing first stops the source from sending more; onError then sees done still
                // false and fails the single.
                upstream.dispose();
                onError(ex);
                return;
            }
            // Example: with predicate "greater than 10" and items 3, 12, 20, the single succeeds
            // with true at 12 and never tests 20.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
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
                // An empty source comes straight here and succeeds with false.
                downstream.onSuccess(false);
            }
        }
    }
}
