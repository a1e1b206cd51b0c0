package ads.rewarded

import android.app.Application

/**
 * A rewarded ad of one floor; the floor's subclass names the id it loads.
 */
abstract class BaseRewardedAd(application: Application, adUniqueName: String) :
    AdLoader(application, adUniqueName) {

    abstract fun getNoFloorAdId(): String

    override fun getAdUnitId(): String = getNoFloorAdId()
}
