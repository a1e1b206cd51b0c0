package ads.nativead

import adconfig.BaseAdConfig
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

/**
 * Base of the native ad config: ids are read and replaced through the getters and setters, so a
 * slot sees a new id on its next load.
 */
abstract class AdConfigBase : BaseAdConfig(0) {
    abstract val exceptionClass: KClass<out IRAdsException>
    abstract val openBiddingActivationRemoteKey: String
    abstract val remoteNoFloorAdIdKey: String
    abstract val remoteMidFloorAdIdKey: String
    abstract val remoteHighFloorAdIdKey: String
    abstract val remoteOpenBiddingAdIdKey: String

    abstract fun setNoFloorAdId(noFloorAdId: String)
    abstract fun setMidFloorAdId(midFloorAdId: String)
    abstract fun setHighFloorAdId(highFloorAdId: String)
    abstract fun setOpenBiddingAdId(openBiddingAdId: String)
    abstract fun getNoFloorAdId(): String
    abstract fun getMidFloorAdId(): String
    abstract fun getHighFloorAdId(): String
    abstract fun getOpenBiddingAdId(): String
}
