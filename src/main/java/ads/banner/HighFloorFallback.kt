package ads.banner

import android.app.Activity
import android.view.ViewGroup
import model.FloorLevel

class HighFloorFallback(
    private val manager: AdaptiveBannerManager,
    private val container: ViewGroup,
    private val activity: Activity,
) : BannerFallback {


    override fun onRetry() {
        manager.showBanner(
            container,
            activity
        )
    }

    override fun onNext() {
        manager.showFloor(
            activity,
            container,
            FloorLevel.HIGH_FLOOR
        )
    }
}
