package ads.appopen

import android.app.Activity
import logging.AdLogger

/**
 * Callback for the high-floor show. Expiry loads the high floor again, and failure moves to the
 * mid-floor ad.
 */
class ExpensiveAppOpenCallback(
    private val controller: AppOpenController,
    private val activity: Activity,
) : AppOpenAdCallback {
    override fun onAppOpenExpired() {
        AdLogger.debug("IRAds_AppOpen", "showExpensiveAppOpen() onExpired")
        AppOpenController.requestHighFloor(controller)
    }

    override fun onAppOpenFailed() {
        AdLogger.debug("IRAds_AppOpen", "showExpensiveAppOpen() onFailed()")
        AdLogger.debug("IRAds_AppOpen", "showMidFloorAppOpen()")
        controller.config.midFloorAd.show(activity, MidFloorAppOpenCallback(controller, activity))
    }

    override fun onAdClosed() {
        AdLogger.debug("IRAds_AppOpen", "showExpensiveAppOpen() onAdClosed()")
    }
}
