/*
 * Stream operator that forwards only the items the predicate accepts. FilterObserver runs in one
 * of two modes held by its base class: in mode 0 onNext tests each item and forwards matches,
 * while in any other mode downstream pulls items through poll, which drains the shared queue and
 * skips rejected ones.
 */
package rx.operators;

import analytics.AnalyticsParams;

import com.applovin.exoplayer2.a.i0_2;

import rx.core.StreamObserver;
import rx.functions.ItemPredicate;
import rx.observers.FuseableObserverBase;

public final class FilterOperator<T> extends SourceOperator<T, T> {

    public final ItemPredicate<? super T> predicate;

    public FilterOperator(FilterSource source, i0_2 predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> extends FuseableObserverBase<T, T> {
        public final ItemPredicate<? super T> predicate;

        public FilterObserver(StreamObserver<? super T> actual, ItemPredicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public final void onNext(T value) {
            if (sourceMode == 0) {
                boolean b;

                try {
                    b = predicate.test(value);
                } catch (Throwable ex) {
                    AnalyticsParams.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                if (b) {
                    downstream.onNext(value);
                }
            } else {
                // In a nonzero source mode the value is not tested here; downstream gets null as a
                // signal and the filtering happens in poll.
                downstream.onNext(null);
            }
        }

        @Override
        public final T poll() throws Exception {
            for (; ; ) {
                T v = (T) queue.poll();
                // A null from the queue means it is empty and is returned as is; rejected items
                // are dropped and the loop tries the next, and a predicate exception propagates to
                // the caller.
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
