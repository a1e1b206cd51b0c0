package activity.tracker

import android.app.Activity

/**
 * The activity the user saw last, as ActivityTracker records it from the lifecycle callbacks.
 */
interface MostRecentActivityService {
    fun getCurrentActivity(): Activity?
}
