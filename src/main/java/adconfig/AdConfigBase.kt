package adconfig

import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

/**
 * An ad config with one unit id per floor, read again on each request, and the remote keys that
 * can replace them.
 */
abstract class AdConfigBase(retries: Int) : BaseAdConfig(retries) {
    abstract val exceptionType: KClass<out IRAdsException>
    abstract var noFloorAdId: String
    abstract var midFloorAdId: String
    abstract var highFloorAdId: String
    abstract var openBiddingAdId: String
    abstract val openBiddingActivationRemoteKey: String
    abstract val remoteNoFloorAdIdKey: String
    abstract val remoteMidFloorAdIdKey: String
    abstract val remoteHighFloorAdIdKey: String
    abstract val remoteOpenBiddingAdIdKey: String
}
