/*
 * Holds one app-open placement's four ad unit ids, their remote-config keys and an enabled flag,
 * and owns one ad object per floor tier. Each tier object is given this config and reads its id
 * from it on every load, so reassigning an id var changes later requests.
 */
package ads.appopen

import analytics.AnalyticsParams
import android.app.Application
import com.garbetec.irinterstitial.commons.IRAdsException
import adconfig.AdConfigBase
import kotlin.reflect.KClass

class AdConfig(
    val context: Application,
    adUniqueName: String,
    override val exceptionType: KClass<out IRAdsException>,
    override var noFloorAdId: String,
    override var midFloorAdId: String,
    override var highFloorAdId: String,
    override var openBiddingAdId: String,
    override val openBiddingActivationRemoteKey: String,
    override val remoteNoFloorAdIdKey: String,
    override val remoteMidFloorAdIdKey: String,
    override val remoteHighFloorAdIdKey: String,
    override val remoteOpenBiddingAdIdKey: String,
    val enabled: Boolean
) : AdConfigBase(0) {
    val noFloorAd: NoFloorAppOpenAd = NoFloorAppOpenAd(this, context, adUniqueName)
    val midFloorAd: MidFloorAppOpenAd = MidFloorAppOpenAd(this, context, adUniqueName)
    val highFloorAd: HighFloorAppOpenAd = HighFloorAppOpenAd(this, context, adUniqueName)

    /**
     * Drops every tier's cached ad, however recently it was loaded.
     */
    override fun release() {
        noFloorAd.ad = null
        midFloorAd.ad = null
        highFloorAd.ad = null
    }

    /**
     * Unlike release, this keeps fresh ads and drops only those whose loadedTime
     * AnalyticsParams.isExpired reports as expired.
     */
    override fun stop() {
        listOf(noFloorAd, midFloorAd, highFloorAd).forEach {
            if (AnalyticsParams.isExpired(it.loadedTime)) it.ad = null
        }
    }
}
