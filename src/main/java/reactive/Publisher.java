/*
 * Declares a source that delivers items of type T to each Subscriber passed to subscribe.
 */
package reactive;

public interface Publisher<T> {
    public abstract void subscribe(Subscriber<? super T> s);
}
