/*
 * Builds an ad configuration object from an AdType and an AdStrategy and stores it by placement
 * key in the public mutable maps of this singleton. Both createAd and createAdWithOptions turn the
 * strategy into the same set of string ids. Each one registers a fixed set of ad types and hands
 * any other type to the other function, so a type handled by one is still registered when the call
 * enters through the other. A later call with the same key and type replaces the earlier entry in
 * that map.
 */
package app.ads3

import ads.appopen.AdConfig as AppOpenAdConfig
import ads.banner.AdConfig as BannerAdConfig
import ads.banner.BannerSizeSpec
import errors.AdErrorCallback
import model.AdSizeMode
import adconfig.AdStrategy
import adconfig.AdType
import ads.interstitial.InterstitialConfig
import ads.nativead.AdConfig as NativeAdConfig
import ads.rewarded.CachedAdConfig
import ads.rewarded.RewardedAdConfig
import android.app.Application
import com.garbetec.irinterstitial.commons.IRAdsException

object AdCacheManager {
    /**
     * Holds RewardedAdConfig entries, written only by createAd for AdType.Rewarded.
     */
    val rewardedAds: MutableMap<String, RewardedAdConfig> = mutableMapOf()
    /**
     * Holds CachedAdConfig entries, written only by createAd for AdType.RewardedInterstitial.
     */
    val bannerAds: MutableMap<String, CachedAdConfig> = mutableMapOf()
    /**
     * Holds AppOpenAdConfig entries, written only by createAd for AdType.AppOpen.
     */
    val nativeAds: MutableMap<String, AppOpenAdConfig> = mutableMapOf()
    /**
     * Holds InterstitialConfig entries, written only by createAd for AdType.Interstitial.
     */
    val fullScreenAds: MutableMap<String, InterstitialConfig> = mutableMapOf()
    /**
     * Holds BannerAdConfig entries, written only by createAdWithOptions for AdType.Banner, each
     * with AdSizeMode.CustomSize.
     */
    val openAds: MutableMap<String, BannerAdConfig> = mutableMapOf()
    val splashAdNames: List<String> = listOf(
        "IRAds_Default_Splash_Interstitial_Ad",
        "IRAds_Push_Splash_Interstitial_Ad",
        "IRAds_Default_Splash_App_Open_Ad",
        "IRAds_Push_Splash_App_Open_Ad"
    )
    /**
     * Holds NativeAdConfig entries, written only by createAdWithOptions for AdType.Native.
     */
    val splashAds: MutableMap<String, NativeAdConfig> = mutableMapOf()
    /**
     * Holds BannerAdConfig entries for AdType.Inline, written only when a non-null sizeSpec is
     * passed.
     */
    val appOpenAds: MutableMap<String, BannerAdConfig> = mutableMapOf()

    /**
     * Registers Interstitial, RewardedInterstitial, Rewarded and AppOpen types here; the other types
     * go on to createAdWithOptions without options.
     */
    fun createAd(application: Application, adType: AdType, key: String, adStrategy: AdStrategy, onAdError: AdErrorCallback<out IRAdsException>) {
        // Read once before the branches, so every config built below gets this flag as its last
        // argument.
        val isEnabled = adStrategy.isEnabled()
        // Ids the strategy does not supply stay as empty strings.
        var noInternetId = ""
        var defaultId = ""
        var defaultId2 = ""
        var noInternetId_2 = ""
        var smallId = ""
        // largeId, id and placement are never reassigned, so every config gets empty strings for
        // them; largeId fills two argument positions.
        var largeId = ""
        var id = ""
        var placement = ""
        // Standard strategies fill the string ids. Other strategies leave every id empty.
        when (adStrategy) {
            is AdStrategy.Standard.Basic -> {
                noInternetId = adStrategy.id
            }
            is AdStrategy.Standard.Extended -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
            }
            is AdStrategy.Standard.OpenBidding -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
                noInternetId_2 = adStrategy.openBiddingId
                // Only OpenBidding supplies smallId; Basic and Extended leave it as an empty string.
                smallId = adStrategy.openBiddingActivationKey
            }
            is AdStrategy.Other -> {}
        }
        // Each branch stores under key, replacing any entry already there for that key. All four
        // config types take the ids in the same positional order.
        when (adType) {
            is AdType.Interstitial -> {
                // For example, an Extended strategy gives InterstitialConfig noFloorId, midFloorId
                // and highFloorId in the first three id slots, then empty strings in all the rest.
                fullScreenAds[key] = InterstitialConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.RewardedInterstitial -> {
                bannerAds[key] = CachedAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.Rewarded -> {
                rewardedAds[key] = RewardedAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.AppOpen -> {
                nativeAds[key] = AppOpenAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            else -> createAdWithOptions(application, adType, key, adStrategy, onAdError, null)
        }
    }

    /**
     * Registers Native, Banner and Inline types here; the other types go on to createAd, which
     * takes no options. sizeSpec is read only for Inline.
     */
    fun createAdWithOptions(application: Application, adType: AdType, key: String, adStrategy: AdStrategy, onAdError: AdErrorCallback<out IRAdsException>, sizeSpec: BannerSizeSpec?) {
        // Computed the same way as in createAd, so a type gets the same enabled flag through
        // either entry point.
        val isEnabled = adStrategy.isEnabled()
        var noInternetId = ""
        var defaultId = ""
        var defaultId2 = ""
        var noInternetId_2 = ""
        var smallId = ""
        var largeId = ""
        var id = ""
        var placement = ""
        // The same strategy-to-id mapping as in createAd, so a type gets the same ids whichever
        // function registers it.
        when (adStrategy) {
            is AdStrategy.Standard.Basic -> {
                noInternetId = adStrategy.id
            }
            is AdStrategy.Standard.Extended -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
            }
            is AdStrategy.Standard.OpenBidding -> {
                noInternetId = adStrategy.noFloorId
                defaultId = adStrategy.midFloorId
                defaultId2 = adStrategy.highFloorId
                noInternetId_2 = adStrategy.openBiddingId
                // Only OpenBidding supplies smallId; Basic and Extended leave it as an empty string.
                smallId = adStrategy.openBiddingActivationKey
            }
            is AdStrategy.Other -> {}
        }
        // Any type other than Native, Banner or Inline goes back to createAd, and sizeSpec is
        // dropped.
        when (adType) {
            is AdType.Native -> {
                // Native configs go into splashAds; nativeAds holds the app-open configs instead.
                splashAds[key] = NativeAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, isEnabled)
            }
            is AdType.Banner -> {
                // Plain banners always use AdSizeMode.CustomSize, whatever sizeSpec holds.
                openAds[key] = BannerAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, AdSizeMode.CustomSize, isEnabled)
            }
            is AdType.Inline -> {
                // A null sizeSpec registers nothing and raises no error. This is the path an
                // Inline type takes when it comes through createAd, which always passes null.
                if (sizeSpec != null) {
                    // The spec chooses the size mode. BannerSizeSpec.DefaultSize gives
                    // AdSizeMode.DefaultSize(null), and BannerSizeSpec.CustomSize gives
                    // AdSizeMode.DefaultSize(0).
                    appOpenAds[key] = BannerAdConfig(application, key, onAdError, noInternetId, defaultId, defaultId2, noInternetId_2, smallId, largeId, largeId, id, placement, when (sizeSpec) {
                        is BannerSizeSpec.DefaultSize -> AdSizeMode.DefaultSize(null)
                        is BannerSizeSpec.CustomSize -> AdSizeMode.DefaultSize(0)
                    }, isEnabled)
                }
            }
            else -> createAd(application, adType, key, adStrategy, onAdError)
        }
    }
}
