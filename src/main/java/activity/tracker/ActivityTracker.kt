package activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker: Application.ActivityLifecycleCallbacks, MostRecentActivityService {

    private var currentActivity: Activity? = null
    /**
     * Null before any callback and after the tracked activity is destroyed.
     */
    override fun getCurrentActivity() = currentActivity

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        val current = currentActivity
        // Clears only when the tracked instance itself is destroyed, so destroying an older
        // activity keeps the newer reference.
        if (current != null && activity.javaClass == current.javaClass
            && activity === current
        ) {
            currentActivity = null
        }
    }

    /**
     * Pausing and stopping keep the reference; only destruction clears it.
     */
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
