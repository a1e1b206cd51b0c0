/*
 * Keeps one process-wide registry of subscriptions keyed by caller-chosen objects and attaches
 * each subscription to a lifecycle callback stored on its activity. subscribe and unsubscribe hold
 * the registry lock while updating both the key map and the activity's pending list; when the
 * activity stops, ActivityStopCallback takes all pending entries, runs each stop action and
 * unregisters its key.
 */
package storage.core;

import android.app.Activity;
import android.util.Log;

import app.tasks.StopAction;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// Runs the stop actions of subscriptions when the activity they belong to stops.
public final class StorageSubscriptions {

    public static final StorageSubscriptions INSTANCE = new StorageSubscriptions();
    /**
     * Maps each key to its latest Subscription; read and written only while holding lock.
     */
    public final HashMap subscriptions = new HashMap<>();
    public final Object lock = new Object();

    public static final class Subscription {
        public final Activity activity;
        public final Runnable stopAction;
        public final Object key;

        public Subscription(Activity activity, Object key, StopAction stopAction) {
            this.activity = activity;
            this.stopAction = stopAction;
            this.key = key;
        }

        @Override
        public final boolean equals(Object v) {
            // Keys compare by equals, but activity and stop action must be the very same
            // instances, so a pending list only drops the exact pairing that was registered.
            return v instanceof Subscription && ((Subscription) v).key.equals(this.key) && ((Subscription) v).stopAction == this.stopAction && ((Subscription) v).activity == this.activity;
        }

        @Override
        public final int hashCode() {
            // Hashing by key alone stays consistent with equals, since equal subscriptions always
            // have equal keys.
            return this.key.hashCode();
        }
    }

    public final void subscribe(Activity activity, Object key, StopAction stopAction) {
        Object syncLock = this.lock;
        synchronized (syncLock) {
            Subscription subscription = new Subscription(activity, key, stopAction);
            StorageSubscriptions.ActivityStopCallback.ensureForActivity(activity).addSubscription(subscription);
            // A repeated key replaces the map entry, while the earlier Subscription stays in its
            // activity's pending list until that activity stops.
            this.subscriptions.put(key, subscription);
        }
    }

    public final void unsubscribe(Object key) {
        Object syncLock = this.lock;
        synchronized (syncLock) {
            // An unknown key returns null and changes nothing.
            Subscription subscription = (Subscription) this.subscriptions.remove(key);
            if (subscription != null) {
                StorageSubscriptions.ActivityStopCallback.ensureForActivity(subscription.activity).removeSubscription(subscription);
            }

        }
    }

    public static final class ActivityStopCallback extends LifecycleCallback {

        static ActivityStopCallback ensureForActivity(Activity activity) {
            LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
            // Looks up the callback stored under a fixed name on the activity's lifecycle
            // fragment; a newly created one registers itself under that name, so later lookups for
            // the same activity find it.
            ActivityStopCallback callback = (ActivityStopCallback) fragment.getCallbackOrNull("StorageOnStopCallback", ActivityStopCallback.class);
            if (callback == null) {
                callback = new ActivityStopCallback(fragment);
            }
            return callback;
        }

        public final ArrayList pending = new ArrayList<>();

        public ActivityStopCallback(LifecycleFragment fragment) {
            super(fragment);
            this.mLifecycleFragment.addCallback("StorageOnStopCallback", this);
        }

        void addSubscription(Subscription subscription) {
            synchronized (this.pending) {
                this.pending.add(subscription);
            }
        }

        void removeSubscription(Subscription subscription) {
            synchronized (this.pending) {
                this.pending.remove(subscription);
            }
        }

        @Override
        public final void onStop() {
            ArrayList snapshot;
            Object next;
            synchronized (this.pending) {
                // Copy and clear under the list lock, then work on the copy: unsubscribe takes the
                // registry lock, which subscribe holds while taking this list lock, so calling it
                // under this lock would invert the lock order.
                snapshot = new ArrayList(this.pending);
                this.pending.clear();
            }

            Iterator iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                next = iterator.next();
                Subscription subscription = (Subscription) next;
                if (subscription != null) {
                    Log.d("StorageOnStopCallback", "removing subscription from activity.");
                    subscription.stopAction.run();
                    // Drops whatever subscription the key now maps to, from the registry and from
                    // that subscription's activity list; this entry was already cleared from
                    // pending.
                    StorageSubscriptions.INSTANCE.unsubscribe(subscription.key);
                }
            }

        }
    }
}
