/*
 * Watches a background load for one floor. Only failure matters: it hands the request down to the
 * next floor, and the other events are ignored.
 */
package ads.interstitial

import model.FloorLevel

internal class RequestListener(
    private val manager: InterstitialManager,
    private val floor: FloorLevel
) : InterstitialListener {
    override fun onAdExpired() {
    }

    override fun onAdFailed() {
        manager.log("No interstitial loaded: ${floor.name}")
        manager.requestNextFloor(floor)
    }

    override fun onAdShown() {
    }

    override fun onAdClosed() {
    }

}
