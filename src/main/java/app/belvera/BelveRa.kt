/*
 * While disabled, report does nothing. When enabled, it always records the object, and it forwards
 * the throwable to ErrorReporter and ErrorTracker only when the crash shield build flag is on.
 */
package app.belvera

import errors.ErrorReporter
import sdkconfig.BuildFlags
import tracking.ErrorTracker
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose code has thrown and reports the errors while enabled.
 */
object BelveRa {

    @JvmField
    var enabled: Boolean = false

    /**
     * Backed by a WeakHashMap, so tracked objects drop out once nothing else references them;
     * membership uses their equals and hashCode.
     */
    @JvmField
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun report(context: Any, throwable: Throwable) {
        if (!enabled) return
        trackedObjects.add(context)
        if (BuildFlags.isCrashShieldEnabled()) {
            ErrorReporter.reportThrowable(throwable)
            ErrorTracker.Builder.create(throwable, ErrorTracker.ErrorCategory.CrashShield).record()
        }
    }

    /**
     * Answers from the set even while reporting is disabled.
     */
    @JvmStatic
    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
