/*
 * Checks whether the platform app can supply a PerformanceMonitor. If the lookup throws
 * IllegalStateException, it logs a warning that metrics wait for initialization instead of letting
 * the exception escape.
 */
package app.perf;

import app.perf.logging.PerfLogger;
import app.perf.startup.InitRegistry;
import app.platform.PlatformApp;

public final class FirebasePerfInitCheck implements InitRegistry.InitCallback {
    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public final void checkFirebaseInit() {
        try {
            // Reading the static field makes sure the monitor class is initialized before the lookup.
            PerfLogger monitorLogger = PerformanceMonitor.logger;
            PlatformApp.getInstance().get(PerformanceMonitor.class);
        } catch (IllegalStateException e) {
            // The exception fills the %s placeholder.
            logger.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", new Object[]{e});
        }
    }
}
