/*
 * Tier object for the mid floor, which reads its unit id from the config on each call.
 */
package ads.appopen

import android.app.Application

class MidFloorAppOpenAd(
    private val config: AdConfig,
    application: Application,
    adUniqueName: String
) : BaseAppOpenAd(application, adUniqueName) {
    override fun getAdUnitId(): String {
        return config.midFloorAdId
    }
}
