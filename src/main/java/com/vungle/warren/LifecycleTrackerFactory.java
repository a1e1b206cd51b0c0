/*
 * Creates the session tracker service. It pulls the Repository from the locator, starts the
 * tracker with timestamp 0 and state 0, and registers a SessionLifecycleListener with the shared
 * LifecycleMonitor. If the monitor is not yet initialized, it logs an error instead of
 * registering, and the tracker is still returned but receives no lifecycle callbacks.
 */
package com.vungle.warren;

import android.util.Log;

import com.vungle.warren.utility.LifecycleMonitor;

import storage.Repository;

public final class LifecycleTrackerFactory extends ServiceLocator.ServiceFactory {

    public final ServiceLocator locator;

    public LifecycleTrackerFactory(ServiceLocator locator) {
        this.locator = locator;
    }

    @Override
    public final Object create() {
        Repository repository = this.locator.getService(Repository.class);
        SessionTracker tracker = new SessionTracker();
        tracker.timestamp = 0L;
        tracker.repository = repository;
        LifecycleMonitor monitor = LifecycleMonitor.INSTANCE;
        if (monitor.initialized) {
            monitor.addListener(new SessionLifecycleListener(tracker));
        } else {
            Log.e(SessionTracker.class.getSimpleName(), "No lifecycle listener set");
            VungleLogger.error(SessionTracker.class.getSimpleName() + "#deliverError", "No lifecycle listener set");
        }
        tracker.state = 0;
        return tracker;
    }
}
