package ads.banner

import analytics.AnalyticsParams
import android.app.Application
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass
import model.AdSizeMode

class AdConfig(
    @JvmField val context: Application,
    adTag: String,
    @JvmField val exceptionClass: KClass<out IRAdsException>,
    noFloorAdIdValue: String,
    midFloorAdIdValue: String,
    highFloorAdIdValue: String,
    openBiddingAdIdValue: String,
    @JvmField val openBiddingActivationKey: String,
    @JvmField val remoteNoFloorKey: String,
    @JvmField val remoteMidFloorKey: String,
    @JvmField val remoteHighFloorKey: String,
    @JvmField val remoteOpenBiddingKey: String,
    @JvmField val sizeMode: AdSizeMode,
    @JvmField val preloadEnabled: Boolean
) : AdConfigBase() {

    @JvmField
    var noFloorAdId: String = noFloorAdIdValue

    @JvmField
    var midFloorAdId: String = midFloorAdIdValue

    @JvmField
    var highFloorAdId: String = highFloorAdIdValue

    @JvmField
    var openBiddingAdId: String = openBiddingAdIdValue

    @JvmField
    val noFloorBanner = NoFloorBanner(this, context, adTag, sizeMode)

    @JvmField
    val midFloorBanner = MidFloorBanner(this, context, adTag, sizeMode)

    @JvmField
    val highFloorBanner = HighFloorBanner(this, context, adTag, sizeMode)

    override fun setNoFloorAdId(adId: String) {
        noFloorAdId = adId
    }

    override fun setMidFloorAdId(adId: String) {
        midFloorAdId = adId
    }

    override fun setHighFloorAdId(adId: String) {
        highFloorAdId = adId
    }

    override fun setOpenBiddingAdId(adId: String) {
        openBiddingAdId = adId
    }

    // Callers read the floor ad id fields and the exception class directly
    override fun getNoFloorAdId(): String = throw NullPointerException()

    override fun getMidFloorAdId(): String = throw NullPointerException()

    override fun getHighFloorAdId(): String = throw NullPointerException()

    override fun getOpenBiddingAdId(): String = openBiddingAdId

    override fun getExceptionClass(): KClass<out IRAdsException> = throw NullPointerException()

    override fun getOpenBiddingActivationKey(): String = openBiddingActivationKey

    override fun getRemoteNoFloorKey(): String = remoteNoFloorKey

    override fun getRemoteMidFloorKey(): String = remoteMidFloorKey

    override fun getRemoteHighFloorKey(): String = remoteHighFloorKey

    override fun getRemoteOpenBiddingKey(): String = remoteOpenBiddingKey

    override fun release() {
        noFloorBanner.adView = null
        midFloorBanner.adView = null
        highFloorBanner.adView = null
    }

    override fun stop() {
        listOf(noFloorBanner, midFloorBanner, highFloorBanner).forEach {
            if (AnalyticsParams.isExpired(it.loadedAt)) it.adView = null
        }
    }
}
