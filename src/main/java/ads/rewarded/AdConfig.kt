/*
 * Ties a rewarded ad's three floor loaders to their ids and remote keys, and clears the loaders'
 * held ads as a group.
 */
package ads.rewarded

import adconfig.BaseAdConfig
import analytics.AnalyticsParams
import com.garbetec.irinterstitial.commons.IRAdsException
import errors.AdErrorCallback

/**
 * A rewarded ad config: one loader and one unit id per floor. Only the no-floor id is always
 * present.
 */
abstract class AdConfig : BaseAdConfig(0) {
    abstract fun getErrorCallback(): AdErrorCallback<out IRAdsException>

    abstract fun getHighFloorAd(): AdLoader
    abstract fun getMidFloorAd(): AdLoader
    abstract fun getNoFloorAd(): AdLoader

    /**
     * Null mid, high or open-bidding ids reach the floor loaders as empty strings, since
     * HighFloorAd and MidFloorAd read them through orEmpty.
     */
    abstract fun getHighFloorAdId(): String?
    abstract fun getMidFloorAdId(): String?
    abstract fun getNoFloorAdId(): String
    abstract fun getOpenBiddingAdId(): String?

    abstract fun getOpenBiddingActivationKey(): String
    abstract fun getRemoteNoFloorAdIdKey(): String
    abstract fun getRemoteMidFloorAdIdKey(): String
    abstract fun getRemoteHighFloorAdIdKey(): String
    abstract fun getRemoteOpenBiddingAdIdKey(): String

    abstract fun setNoFloorAdId(noFloorAdId: String)
    abstract fun setMidFloorAdId(midFloorAdId: String?)
    abstract fun setHighFloorAdId(highFloorAdId: String?)
    abstract fun setOpenBiddingAdId(openBiddingAdId: String?)

    override fun release() {
        // Clears all three floors whatever their load time; no open-bidding loader is listed.
        listOf(getNoFloorAd(), getMidFloorAd(), getHighFloorAd()).forEach { it.ad = null }
    }

    override fun stop() {
        listOf(getNoFloorAd(), getMidFloorAd(), getHighFloorAd()).forEach {
            // Drops only ads older than the four-hour lifetime: one loaded five hours ago is
            // cleared, one loaded three hours ago stays.
            if (AnalyticsParams.isExpired(it.loadedAt)) it.ad = null
        }
    }
}
