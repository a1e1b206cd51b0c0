package ads.banner

import android.app.Activity
import android.view.ViewGroup
import model.FloorLevel

/**
 * Follows a banner loaded at one floor to be shown in the container: an expired banner starts
 * over, a failed one moves on to the next lower floor.
 */
class FloorFallback(
    private val manager: AdaptiveBannerManager,
    private val activity: Activity,
    private val floor: FloorLevel,
    private val container: ViewGroup,
) : BannerFallback {
    override fun onRetry() {
        manager.showBanner(container, activity)
    }

    override fun onNext() {
        manager.showCachedBanner(activity, container, floor)
    }
}
