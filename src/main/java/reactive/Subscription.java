/*
 * Handle a Subscriber holds to ask its Publisher for more items or to stop delivery.
 */
package reactive;

public interface Subscription {
    void cancel();

    void request(long sampleSize);
}
