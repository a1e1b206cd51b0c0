package ads.appopen

import android.app.Activity
import logging.AdLogger

/**
 * Callback for the mid-floor show. Expiry loads the high floor again, and failure moves to the
 * no-floor ad.
 */
class MidFloorAppOpenCallback(
    private val controller: AppOpenController,
    private val activity: Activity,
) : AppOpenAdCallback {
    override fun onAppOpenExpired() {
        AdLogger.debug("IRAds_AppOpen", "showMidFloorAppOpen() onExpired")
        AppOpenController.requestHighFloor(controller)
    }

    override fun onAppOpenFailed() {
        AdLogger.debug("IRAds_AppOpen", "showMidFloorAppOpen() onFailed()")
        controller.showAppOpen(activity)
    }

    override fun onAdClosed() {
        AdLogger.debug("IRAds_AppOpen", "showMidFloorAppOpen() onAdClosed()")
    }
}
