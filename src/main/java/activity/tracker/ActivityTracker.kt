/*
 * Keeps a reference to the activity that most recently went through create, start or resume, and
 * hands it out through getCurrentActivity. When a lifecycle-owning activity other than the ads
 * SDK's AdActivity resumes, it drains the interactor's callback queue in that activity's
 * lifecycleScope.
 */
package activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdActivity
import interstitial.AdsActivityInteractor
import kotlinx.coroutines.launch

class ActivityTracker(
    private val adsActivityInteractor: AdsActivityInteractor
) : Application.ActivityLifecycleCallbacks, MostRecentActivityService {

    private var currentActivity: Activity? = null
    override fun getCurrentActivity() = currentActivity

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        val current = currentActivity
        // The identity check means that destroying an older activity after a newer one was created
        // leaves the newer reference in place.
        if (current != null && activity.javaClass == current.javaClass
            && activity === current
        ) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * A screen back in front after a full-screen ad runs what the ad's callbacks queued, then
     * clears the queue.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // The coroutine is bound to the resumed activity's lifecycle, so it is cancelled if that
        // activity is destroyed first.
        if (activity is LifecycleOwner && activity !is AdActivity) activity.lifecycleScope.launch {
            adsActivityInteractor.getCallbackQueue().collect { it() }
            adsActivityInteractor.clearCallbackQueue()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
