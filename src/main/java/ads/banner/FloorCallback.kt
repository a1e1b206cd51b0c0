package ads.banner

import android.app.Activity
import model.FloorLevel

class FloorCallback(
    private val manager: AdaptiveBannerManager,
    private val activity: Activity,
    private val floor: FloorLevel
) : BannerFallback {
    override fun onRetry() {
        // no-op
    }

    override fun onNext() {
        manager.preloadFloor(activity, floor)
    }
}
