package ads.appopen

import logging.AdLogger
import model.FloorLevel

/**
 * Listens to a request made at one floor; when it fails, the controller goes on to the next
 * lower floor.
 */
class CurveFunction(
    private val controller: AppOpenController,
    private val floorLevel: FloorLevel
) : AppOpenAdCallback {
    override fun onAppOpenExpired() {
    }

    override fun onAppOpenFailed() {
        AdLogger.debug("IRAds_AppOpen", "No app open loaded: ${floorLevel.name}")
        controller.loadNextFloor(floorLevel)
    }

    override fun onAdClosed() {
    }
}
