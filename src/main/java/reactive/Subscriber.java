/*
 * Callbacks a Publisher delivers to a consumer: subscription setup, each item, completion and
 * errors.
 */
package reactive;

public interface Subscriber<T> {
    public abstract void onSubscribe(Subscription subscription);

    public abstract void onNext(T item);

    public abstract void onComplete();

    public abstract void onError(Throwable error);
}
