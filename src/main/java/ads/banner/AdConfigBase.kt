package ads.banner

import adconfig.BaseAdConfig
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

/**
 * Abstract base class for ad configuration objects.
 */
abstract class AdConfigBase : BaseAdConfig(0) {
    abstract fun setNoFloorAdId(adId: String)
    abstract fun setMidFloorAdId(adId: String)
    abstract fun setHighFloorAdId(adId: String)
    abstract fun setOpenBiddingAdId(adId: String)
    abstract fun getNoFloorAdId(): String
    abstract fun getMidFloorAdId(): String
    abstract fun getHighFloorAdId(): String
    abstract fun getOpenBiddingAdId(): String
    abstract fun getExceptionClass(): KClass<out IRAdsException>
    abstract fun getOpenBiddingActivationKey(): String
    abstract fun getRemoteNoFloorKey(): String
    abstract fun getRemoteMidFloorKey(): String
    abstract fun getRemoteHighFloorKey(): String
    abstract fun getRemoteOpenBiddingKey(): String
}
