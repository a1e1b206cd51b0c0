package ads.banner

import android.app.Activity
import android.view.ViewGroup

class NoFloorFallback(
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
        manager.adConfig.noFloorBanner.show(
            activity,
            container,
            HighFloorFallback(manager, container, activity)
        )
    }
}
