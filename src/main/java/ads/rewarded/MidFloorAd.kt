package ads.rewarded

import android.app.Application

/**
 * Loads from the config's mid-floor id, read again on each request.
 */
class MidFloorAd(
    val config: AdConfig,
    application: Application,
    adUniqueName: String,
) : BaseRewardedAd(application, adUniqueName) {
    override fun getNoFloorAdId(): String = config.getMidFloorAdId().orEmpty()
}
