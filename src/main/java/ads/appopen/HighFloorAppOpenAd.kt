/*
 * Tier object for the high floor, which reads its unit id from the config on each call.
 */
package ads.appopen

import android.app.Application

class HighFloorAppOpenAd(
    private val config: AdConfig,
    application: Application,
    adUniqueName: String
) : BaseAppOpenAd(application, adUniqueName) {
    override fun getAdUnitId(): String {
        return config.highFloorAdId
    }
}
