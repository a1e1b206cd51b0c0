/*
 * Ties a loader to the floor that failed, so retry resumes the fallback chain one floor lower.
 */
package ads.nativead

import model.FloorLevel

class NativeAdLoadCallback(private val loader: NativeAdLoader, private val floor: FloorLevel) :
    RetryCallback {
    override fun retry() {
        loader.selectFloor(floor)
    }
}
