package ads.rewarded

import android.app.Application
import com.garbetec.irinterstitial.commons.IRAdsException
import errors.AdErrorCallback

/**
 * The config of a rewarded ad kept loaded ahead of its show (the rewarded interstitial format).
 * enabled says whether it is loaded at start.
 */
class CachedAdConfig(
    application: Application,
    adUniqueName: String,
    errorCallback: AdErrorCallback<out IRAdsException>,
    noFloorAdId: String,
    midFloorAdId: String,
    highFloorAdId: String,
    openBiddingAdId: String,
    openBiddingActivationRemoteKey: String,
    remoteNoFloorAdIdKey: String,
    remoteMidFloorAdIdKey: String,
    remoteHighFloorAdIdKey: String,
    remoteOpenBiddingAdIdKey: String,
    val enabled: Boolean,
) : RewardedAdConfig(
    application,
    adUniqueName,
    errorCallback,
    noFloorAdId,
    midFloorAdId,
    highFloorAdId,
    openBiddingAdId,
    openBiddingActivationRemoteKey,
    remoteNoFloorAdIdKey,
    remoteMidFloorAdIdKey,
    remoteHighFloorAdIdKey,
    remoteOpenBiddingAdIdKey,
    enabled,
)
