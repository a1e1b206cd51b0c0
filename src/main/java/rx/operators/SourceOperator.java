/*
 * Base for operators that wrap one upstream source, kept so subclasses can subscribe their own
 * observer to it.
 */
package rx.operators;

import rx.core.ObservableStream;
import rx.core.StreamSource;

public abstract class SourceOperator<T, U> extends ObservableStream<U> {
    public final StreamSource<T> source;

    public SourceOperator(StreamSource<T> source) {
        this.source = source;
    }

}
