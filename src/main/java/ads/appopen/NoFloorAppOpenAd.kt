/*
 * Tier object for the no floor, which reads its unit id from the config on each call.
 */
package ads.appopen

import android.app.Application

class NoFloorAppOpenAd(
    private val config: AdConfig,
    application: Application,
    adUniqueName: String
) : BaseAppOpenAd(application, adUniqueName) {
    override fun getAdUnitId(): String {
        return config.noFloorAdId
    }
}
