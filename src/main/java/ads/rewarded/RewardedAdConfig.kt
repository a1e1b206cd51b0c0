/*
 * Holds the ad unit ids and remote config key names for the rewarded floors, and builds one floor
 * ad object per floor, each given this config. The no floor id is required. The mid, high and open
 * bidding ids are nullable and can be replaced or cleared through setters. Getters return current
 * values, so later reads see any setter update.
 */
package ads.rewarded

import android.app.Application
import android.content.Context
import com.garbetec.irinterstitial.commons.IRAdsException
import errors.AdErrorCallback

open class RewardedAdConfig(
    application: Application,
    adUniqueName: String,
    private val errorCallback: AdErrorCallback<out IRAdsException>,
    private var noFloorAdId: String,
    midFloorAdId: String,
    highFloorAdId: String,
    openBiddingAdId: String,
    private val openBiddingActivationRemoteKey: String,
    private val remoteNoFloorAdIdKey: String,
    private val remoteMidFloorAdIdKey: String,
    private val remoteHighFloorAdIdKey: String,
    private val remoteOpenBiddingAdIdKey: String,
    val openBiddingEnabled: Boolean,
) : AdConfig() {

    private val context: Context = application

    // These ids can be cleared later through their setters.
    private var midFloorAdId: String? = midFloorAdId
    private var highFloorAdId: String? = highFloorAdId
    private var openBiddingAdId: String? = openBiddingAdId

    /**
     * These are initialized after the id fields above, since Kotlin runs property initializers in
     * declaration order. So this config already holds its ids when it is passed to the floor ads.
     */
    private val noFloorAd = NoFloorAd(this, application, adUniqueName)
    private val midFloorAd = MidFloorAd(this, application, adUniqueName)
    private val highFloorAd = HighFloorAd(this, application, adUniqueName)

    override fun getErrorCallback() = errorCallback

    /**
     * Each getter returns the same instance every time: one ad object per floor for the life of
     * this config.
     */
    override fun getHighFloorAd(): AdLoader = highFloorAd
    override fun getMidFloorAd(): AdLoader = midFloorAd
    override fun getNoFloorAd(): AdLoader = noFloorAd

    override fun getHighFloorAdId(): String? = highFloorAdId
    override fun getMidFloorAdId(): String? = midFloorAdId
    override fun getNoFloorAdId(): String = noFloorAdId
    override fun getOpenBiddingAdId(): String? = openBiddingAdId

    /**
     * These return the key names fixed at construction, not ad ids.
     */
    override fun getOpenBiddingActivationKey(): String = openBiddingActivationRemoteKey
    override fun getRemoteNoFloorAdIdKey(): String = remoteNoFloorAdIdKey
    override fun getRemoteMidFloorAdIdKey(): String = remoteMidFloorAdIdKey
    override fun getRemoteHighFloorAdIdKey(): String = remoteHighFloorAdIdKey
    override fun getRemoteOpenBiddingAdIdKey(): String = remoteOpenBiddingAdIdKey

    /**
     * Unlike the other setters, this one takes a non-null String, so the no floor id can never be
     * cleared.
     */
    override fun setNoFloorAdId(noFloorAdId: String) {
        this.noFloorAdId = noFloorAdId
    }

    override fun setMidFloorAdId(midFloorAdId: String?) {
        this.midFloorAdId = midFloorAdId
    }

    override fun setHighFloorAdId(highFloorAdId: String?) {
        this.highFloorAdId = highFloorAdId
    }

    override fun setOpenBiddingAdId(openBiddingAdId: String?) {
        this.openBiddingAdId = openBiddingAdId
    }
}
