package app.ads3

import ads.appopen.AppOpenAdConfig
import ads.banner.BannerAdConfig
import ads.banner.BannerSizeSpec
import ads.callback.AdErrorCallback
import ads.config.AdSizeMode
import ads.config.AdStrategy
import ads.config.AdType
import ads.interstitial.InterstitialConfig
import ads.nativead.NativeAdConfig
import ads.rewarded.CachedAdConfig
import ads.rewarded.RewardedAdConfig
import android.app.Application

/**
 * Ad configs keyed by the caller's key. Storing under a key that is already present replaces the
 * earlier entry in that map.
 */
object AdCacheManager {
    val rewardedAds: MutableMap<String, RewardedAdConfig> = mutableMapOf()
    val bannerAds: MutableMap<String, CachedAdConfig> = mutableMapOf()
    val nativeAds: MutableMap<String, AppOpenAdConfig> = mutableMapOf()
    val fullScreenAds: MutableMap<String, InterstitialConfig> = mutableMapOf()
    val openAds: MutableMap<String, BannerAdConfig> = mutableMapOf()
    val splashAdNames: List<String> = listOf(
        "IRAds_Default_Splash_Interstitial_Ad",
        "IRAds_Push_Splash_Interstitial_Ad",
        "IRAds_Default_Splash_App_Open_Ad",
        "IRAds_Push_Splash_App_Open_Ad"
    )
    val splashAds: MutableMap<String, NativeAdConfig> = mutableMapOf()
    val appOpenAds: MutableMap<String, BannerAdConfig> = mutableMapOf()

    /**
     * Registers only Interstitial, Cached, Rewarded and AppOpen types. Any other AdType stores
     * nothing and raises no error.
     */
    fun createAd(application: Application, adType: AdType, key: String, adStrategy: AdStrategy, onAdError: AdErrorCallback) {
        val isEnabled = adStrategy.isEnabled()
        // Ids the strategy does not supply stay as empty strings. The nullable slots become null
        // only under the Fallback strategies.
        var noInternetId = ""
        var defaultId = ""
        var defaultId2 = ""
        var noInternetId_2 = ""
        var smallId: String? = ""
        var largeId: String? = ""
        var id: String? = ""
        var placement: String? = ""
        // Id strategies fill the string ids. Fallback strategies only null out nullable slots and
        // leave every string id empty.
        when (adStrategy) {
            is AdStrategy.Id.Single -> {
                noInternetId = adStrategy.id
            }
            is AdStrategy.Id.Triple -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
            }
            is AdStrategy.Id.Quint -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
                noInternetId_2 = adStrategy.openBiddingId
                // Only Quint supplies smallId; Single and Triple leave it as an empty string.
                smallId = adStrategy.openBiddingActivationKey
            }
            is AdStrategy.Fallback.Default -> {
                placement = null
            }
            is AdStrategy.Fallback.Custom -> {
                largeId = null
                id = null
            }
            is AdStrategy.Fallback.Empty -> {
                smallId = null
                largeId = null
                id = null
                placement = null
            }
            else -> {}
        }
        when (adType) {
            is AdType.Interstitial -> {
                fullScreenAds[key] = InterstitialConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.Cached -> {
                bannerAds[key] = CachedAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.Rewarded -> {
                rewardedAds[key] = RewardedAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.AppOpen -> {
                nativeAds[key] = AppOpenAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            else -> {}
        }
    }

    /**
     * Registers only Native, Banner and SizedBanner types. sizeSpec is read only for SizedBanner.
     */
    fun createAdWithOptions(application: Application, adType: AdType, key: String, adStrategy: AdStrategy, onAdError: AdErrorCallback, sizeSpec: BannerSizeSpec?) {
        val isEnabled = adStrategy.isEnabled()
        var noInternetId = ""
        var defaultId = ""
        var defaultId2 = ""
        var noInternetId_2 = ""
        var smallId: String? = ""
        var largeId: String? = ""
        var id: String? = ""
        var placement: String? = ""
        when (adStrategy) {
            is AdStrategy.Id.Single -> {
                noInternetId = adStrategy.id
            }
            is AdStrategy.Id.Triple -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
            }
            is AdStrategy.Id.Quint -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
                noInternetId_2 = adStrategy.openBiddingId
                smallId = adStrategy.openBiddingActivationKey
            }
            is AdStrategy.Fallback.Default -> {
                placement = null
            }
            is AdStrategy.Fallback.Custom -> {
                largeId = null
                id = null
            }
            is AdStrategy.Fallback.Empty -> {
                smallId = null
                largeId = null
                id = null
                placement = null
            }
            else -> {}
        }
        when (adType) {
            is AdType.Native -> {
                splashAds[key] = NativeAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.Banner -> {
                // Plain banners always use AdSizeMode.Auto, whatever sizeSpec holds.
                openAds[key] = BannerAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, AdSizeMode.Auto, isEnabled)
            }
            is AdType.SizedBanner -> {
                // A null sizeSpec stores nothing, so any entry already under this key is kept.
                if (sizeSpec != null) {
                    // This `when` has no else, so it must cover every BannerSizeSpec subtype. A
                    // new subtype needs its own branch here.
                    appOpenAds[key] = BannerAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, when (sizeSpec) {
                        is BannerSizeSpec.DefaultSize -> AdSizeMode.Fixed(null)
                        is BannerSizeSpec.CustomSize -> AdSizeMode.Fixed(0)
                    }, isEnabled)
                }
            }
            else -> {}
        }
    }
}
