package ads.rewarded

import android.app.Application

/**
 * Loads from the config's high-floor id, read again on each request.
 */
class HighFloorAd(
    val config: AdConfig,
    application: Application,
    adUniqueName: String,
) : BaseRewardedAd(application, adUniqueName) {
    override fun getNoFloorAdId(): String = config.getHighFloorAdId().orEmpty()
}
