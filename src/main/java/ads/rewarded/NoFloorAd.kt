/*
 * BaseRewardedAd that asks config for its no floor id on every call, so setter changes are seen.
 */
package ads.rewarded

import android.app.Application

class NoFloorAd(
    val config: RewardedAdConfig,
    application: Application,
    adUniqueName: String,
) : BaseRewardedAd(application, adUniqueName) {

    override fun getNoFloorAdId(): String = config.getNoFloorAdId()
}
