/*
 * Collects ad setups for each ad format, plus display settings and assets read by the ad screens,
 * and registers the setups with AdCacheManager. Setups are added through the companion add
 * functions, which append to per-format lists on the instance passed in. configureAds must run
 * after those calls. It first derives the splash and push variants of the default interstitial and
 * app-open setups, then may swap every ad unit id for a fixed one, and finally hands each setup to
 * AdCacheManager with its AdType. InitContent reads the retry, delay, icon, config and spec fields
 * when it renders.
 */
package app.ads2

import app.ads3.AdCacheManager
import adconfig.AdStrategy
import adconfig.AdType
import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.XmlRes
import ads.banner.BannerSizeSpec
import app.compat.w_2
import font.k_2
import com.garbetec.irinterstitial.commons.IRAdsException
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.StartActivity
import launcher.BaseLauncherActivity
import logging.AdLogger
import s0.a_2
import java.util.Date
import kotlin.reflect.KClass

class IrAdsInit(
    val application: Application,
    val applicationOnCreateDate: Date
) {
    var isActive: Boolean = false

    //Status Container
    private var currentState: a_2? = null

    internal var lastErrorCode: Int? = null

    var configSource: String = ""
    private var defaultTitle: String = ""
    var defaultSubtitle: String = ""
    var defaultLabel: String = ""

    /**
     * Fixed at false, so the ad unit swap in configureAds runs only if this value is changed here.
     */
    val isInDebugMode = false
    val enabled = true

    //Assets
    @DrawableRes
    var smallIcon: Int = R.mipmap.ic_launcher

    var bannerRetries: Int = 0

    @DrawableRes
    var noInternetImage: Int = R.drawable.imagery_without_internet_irads
    private var noInternetAnimation: Int = R.raw.trying_internet_connection_irads
    /**
     * These four texts are resolved once, from the Application resources at construction, so a
     * later locale change does not update them.
     */
    private var internetCheckTitle: String =
        application.getString(R.string.internet_check_title_irads)
    private var internetCheckDescription: String =
        application.getString(R.string.internet_check_description_irads)
    private var internetCheckRetryText: String =
        application.getString(R.string.internet_check_cta_try_again_text_irads)
    private var internetCheckCloseText: String =
        application.getString(R.string.internet_check_cta_close_text_irads)

    /**
     * 30000 milliseconds, that is 30 seconds.
     */
    var timeoutMillis: Long = 30000
    var retryDelayMillis: Long = w_2.g
    var maxDelayMillis: Long = w_2.g

    var transitionSpec: k_2 = k_2.c
    /**
     * Takes the value transitionSpec holds at construction; assigning transitionSpec later does
     * not change stateSpec.
     */
    var stateSpec: k_2 = transitionSpec

    //Meta-Data related things
    val launcherActivity: Class<out BaseLauncherActivity> = StartActivity::class.java

    @XmlRes
    val remoteConfigDefaults: Int = R.xml.remote_config_defaults

    @DrawableRes
    val appLogo: Int = R.mipmap.ic_launcher

    private var bannerLastShown = w_2.g

    private var nativeLastShown = w_2.g

    private var splashLastShown = w_2.g

    private var rewardedLastShown = w_2.g

    private var inlineLastShown = w_2.g

    //Lists for AdSetups
    private var interstitialAds: MutableList<AdSetup> = mutableListOf()
    /**
     * The lists are vars because configureAds may replace them with remapped copies; the add
     * functions append to whichever list is current at the time of the call.
     */
    private var bannerAds: MutableList<AdSetup> = mutableListOf()
    private var nativeAds: MutableList<AdSetup> = mutableListOf()
    private var appOpenAds: MutableList<AdSetup> = mutableListOf()
    private var rewardedAds: MutableList<AdSetup> = mutableListOf()
    private var rewardedInterstitialAds: MutableList<AdSetup> = mutableListOf()
    private var inlineAds: MutableList<InlineAdSetup> = mutableListOf()

    /**
     * One ad to register: the name it is cached under, its loading strategy and the exception
     * class passed on with it. Equality and hashing cover all three fields, so find and contains
     * compare setups by content.
     */
    class AdSetup(
        val specificName: String,
        val strategy: AdStrategy,
        val kClassException: KClass<out IRAdsException>
    ) {
        override fun toString() =
            "AdSetup(specificName=$specificName, strategy=$strategy, kClassException=$kClassException)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdSetup) return false

            if (specificName != other.specificName) return false
            if (strategy != other.strategy) return false
            if (kClassException != other.kClassException) return false

            return true
        }

        // Keeps the name and exception class and swaps only the strategy, leaving this setup
        // unchanged.
        fun copyWithStrategy(strategy: AdStrategy.Standard) = AdSetup(
            specificName = specificName,
            strategy = strategy,
            kClassException = kClassException,
        )

        // Folds the three field hashes with the factor 31, so setups that are equal also hash
        // equally.
        override fun hashCode(): Int {
            var result = specificName.hashCode()
            result = 31 * result + strategy.hashCode()
            result = 31 * result + kClassException.hashCode()
            return result
        }
    }

    /**
     * Pairs a setup with the maximum height passed to AdCacheManager for inline ads; equality and
     * hashing cover both parts.
     */
    class InlineAdSetup(val adSetup: AdSetup, val adMaxHeight: BannerSizeSpec) {
        override fun toString(): String {
            return "InlineAdSetup(adSetup=$adSetup, adMaxHeight=$adMaxHeight)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InlineAdSetup) return false

            if (adSetup != other.adSetup) return false
            if (adMaxHeight != other.adMaxHeight) return false

            return true
        }

        override fun hashCode(): Int {
            var result = adSetup.hashCode()
            result = 31 * result + adMaxHeight.hashCode()
            return result
        }
    }

    /**
     * Runs in three steps whose order matters: derived setups are added first so that the optional
     * id swap also covers them, and the swap comes before registration so AdCacheManager receives
     * the replaced ids. Calling it again does not add a second copy of a derived setup, because
     * each one is looked up by name before it is added.
     */
    fun configureAds() {

        // With only "IRAds_Default_Interstitial_Ad" using strategy S in the list, this block
        // leaves three entries: the default, plus the splash and push entries, both with S and the
        // default's exception class. Without the default entry nothing is derived.
        interstitialAds.find { it.specificName == "IRAds_Default_Interstitial_Ad" }
            ?.let { defaultAppOpenAdSetup ->
                val existingSplashAppOpenAdSetup = interstitialAds.find {
                    it.specificName == "IRAds_Default_Splash_Interstitial_Ad"
                }
                val existingPushSplashAdSetup = interstitialAds.find {
                    it.specificName == "IRAds_Push_Splash_Interstitial_Ad"
                }

                // A splash or push entry already present is left as it is; for example, if only
                // the splash one exists, only the push one is added.
                if (existingSplashAppOpenAdSetup == null) {
                    interstitialAds.add(
                        AdSetup(
                            specificName = "IRAds_Default_Splash_Interstitial_Ad",
                            strategy = defaultAppOpenAdSetup.strategy,
                            kClassException = defaultAppOpenAdSetup.kClassException
                        )
                    )
                }

                if (existingPushSplashAdSetup == null) {
                    interstitialAds.add(
                        AdSetup(
                            specificName = "IRAds_Push_Splash_Interstitial_Ad",
                            strategy = defaultAppOpenAdSetup.strategy,
                            kClassException = defaultAppOpenAdSetup.kClassException
                        )
                    )
                }
            }

        // The same derivation for app-open ads: "IRAds_Default_App_Open_Ad" supplies the strategy
        // and exception class for any missing splash or push app-open entry.
        appOpenAds.find { it.specificName == "IRAds_Default_App_Open_Ad" }
            ?.let { defaultAppOpenAdSetup ->
                val existingSplashAppOpenAdSetup = appOpenAds.find {
                    it.specificName == "IRAds_Default_Splash_App_Open_Ad"
                }
                val existingPushSplashAdSetup = appOpenAds.find {
                    it.specificName == "IRAds_Push_Splash_App_Open_Ad"
                }

                if (existingSplashAppOpenAdSetup == null) {
                    appOpenAds.add(
                        AdSetup(
                            specificName = "IRAds_Default_Splash_App_Open_Ad",
                            strategy = defaultAppOpenAdSetup.strategy,
                            kClassException = defaultAppOpenAdSetup.kClassException
                        )
                    )
                }

                if (existingPushSplashAdSetup == null) {
                    appOpenAds.add(
                        AdSetup(
                            specificName = "IRAds_Push_Splash_App_Open_Ad",
                            strategy = defaultAppOpenAdSetup.strategy,
                            kClassException = defaultAppOpenAdSetup.kClassException
                        )
                    )
                }
            }

        // Each list is rebuilt with every ad unit id replaced by the one fixed id given for that
        // format; names and exception classes stay as they were.
        if (isInDebugMode) {
            interstitialAds = interstitialAds.toTestAdUnits(
                "ca-app-pub-3940256099942544/1033173712"
            ).toMutableList()
            bannerAds = bannerAds.toTestAdUnits("ca-app-pub-3940256099942544/5224354917")
                .toMutableList()
            nativeAds = nativeAds.toTestAdUnits("ca-app-pub-3940256099942544/5354046379")
                .toMutableList()
            appOpenAds = appOpenAds.toTestAdUnits("ca-app-pub-3940256099942544/3419835294")
                .toMutableList()
            rewardedAds = rewardedAds.toTestAdUnits("ca-app-pub-3940256099942544/2247696110")
                .toMutableList()
            rewardedInterstitialAds = rewardedInterstitialAds.toTestAdUnits(
                "ca-app-pub-3940256099942544/6300978111"
            ).toMutableList()
            // Inline entries keep their adMaxHeight; only the setup inside is remapped.
            inlineAds = inlineAds.map {
                InlineAdSetup(it.adSetup.withAdUnitId("ca-app-pub-3940256099942544/6300978111"), it.adMaxHeight)
            }.toMutableList()
        }

        // Every setup in every list is registered, including duplicates, since the add functions
        // do not reject repeated names.
        interstitialAds.forEach {
            AdCacheManager.createAd(
                application,
                AdType.Interstitial,
                it.specificName,
                it.strategy,
                it.kClassException
            )
        }

        bannerAds.forEach {
            AdCacheManager.createAd(
                application,
                AdType.Banner,
                it.specificName,
                it.strategy,
                it.kClassException
            )
        }

        nativeAds.forEach {
            AdCacheManager.createAd(
                application,
                AdType.Native,
                it.specificName,
                it.strategy,
                it.kClassException
            )
        }

        appOpenAds.forEach {
            AdCacheManager.createAd(
                application,
                AdType.AppOpen,
                it.specificName,
                it.strategy,
                it.kClassException
            )
        }

        rewardedAds.forEach {
            // Rewarded formats go through createAdWithOptions with no options, while inline ads
            // pass their maximum height as the options below.
            AdCacheManager.createAdWithOptions(
                application,
                AdType.Rewarded,
                it.specificName,
                it.strategy,
                it.kClassException,
                null
            )
        }

        rewardedInterstitialAds.forEach {
            AdCacheManager.createAdWithOptions(
                application,
                AdType.RewardedInterstitial,
                it.specificName,
                it.strategy,
                it.kClassException,
                null
            )
        }

        inlineAds.forEach {
            AdCacheManager.createAdWithOptions(
                application,
                AdType.Inline,
                it.adSetup.specificName,
                it.adSetup.strategy,
                it.adSetup.kClassException,
                it.adMaxHeight
            )
        }
    }

    companion object {

        /**
         * Returns a new list of new setups; the entries in the receiver are not modified.
         */
        private fun List<AdSetup>.toTestAdUnits(testAdUnitId: String): List<AdSetup> =
            this.map { it.withAdUnitId(testAdUnitId) }

        /**
         * Logged under the tag "IRAds_Init".
         */
        private fun warnAlreadyInUse(specificName: String) =
            AdLogger.log("IRAds_Init", "this $specificName is already in use")

        /**
         * Unlike the other add functions, this one checks the name: it counts as in use if it is
         * the default inline name, even when that name is not in the list, or if any inline setup
         * already has it.
         */
        fun addInlineAd(adds: IrAdsInit, specificName: String, adStrategy: AdStrategy.Standard.Basic) {
            // Every inline ad added here gets the default banner size as its maximum height and
            // the base exception class.
            val adMaxHeight = BannerSizeSpec.DefaultSize
            val defaultException = IRAdsException::class
            // A reused name is only reported; the ad is registered either way
            if (specificName == "IRAds_Default_Inline_Adaptive_Banner_Ad" ||
                adds.inlineAds.any { it.adSetup.specificName == specificName }) {
                warnAlreadyInUse(specificName)
            }

            adds.inlineAds.add(
                InlineAdSetup(
                    AdSetup(
                        specificName = specificName,
                        strategy = adStrategy,
                        kClassException = defaultException
                    ),
                    adMaxHeight
                )
            )
        }

        // The other formats' setups, with the base IRAdsException class.
        fun addInterstitialAd(adds: IrAdsInit, specificName: String, adStrategy: AdStrategy.Standard) {
            // Appends without checking for a repeated name, so the same name can be registered
            // more than once.
            adds.interstitialAds.add(AdSetup(specificName, adStrategy, IRAdsException::class))
        }

        fun addBannerAd(adds: IrAdsInit, specificName: String, adStrategy: AdStrategy.Standard) {
            adds.bannerAds.add(AdSetup(specificName, adStrategy, IRAdsException::class))
        }

        fun addAppOpenAd(adds: IrAdsInit, specificName: String, adStrategy: AdStrategy.Standard) {
            adds.appOpenAds.add(AdSetup(specificName, adStrategy, IRAdsException::class))
        }

        fun addRewardedInterstitialAd(adds: IrAdsInit, specificName: String, adStrategy: AdStrategy.Standard) {
            adds.rewardedInterstitialAds.add(AdSetup(specificName, adStrategy, IRAdsException::class))
        }

        /**
         * Maps any strategy to a Standard one that uses the given id. Standard strategies keep
         * their own flags, while any group fields are overwritten with that id. Other strategies
         * become the matching Standard kind with default flags.
         */
        private fun AdSetup.withAdUnitId(testAdUnitId: String): AdSetup {
            val strategy = this.strategy
            val updatedStrategy: AdStrategy.Standard = when (strategy) {
                is AdStrategy.Standard.Basic -> {
                    // Basic keeps its frequency delay; only the ad unit id changes.
                    AdStrategy.Standard.Basic(
                        adUnitId = testAdUnitId,
                        frequencyDelaySeconds = strategy.frequencyDelaySeconds
                    )
                }

                is AdStrategy.Standard.Extended -> {
                    // Group name and group index name both become the id itself; includeLoadButton
                    // is kept.
                    AdStrategy.Standard.Extended(
                        adUnitId = testAdUnitId,
                        groupName = testAdUnitId,
                        groupIndexName = testAdUnitId,
                        includeLoadButton = strategy.includeLoadButton
                    )
                }

                is AdStrategy.Standard.OpenBidding -> {
                    // All four name fields become the id; the remote activation key and the
                    // load-all flag are kept.
                    AdStrategy.Standard.OpenBidding(
                        adUnitId = testAdUnitId,
                        groupName = testAdUnitId,
                        adjustedGroupName = testAdUnitId,
                        groupIndexName = testAdUnitId,
                        openBiddingActivationRemoteKey = strategy.openBiddingActivationRemoteKey,
                        loadAllAdsOnLoadButtonClick = strategy.loadAllAdsOnLoadButtonClick
                    )
                }

                is AdStrategy.Other.Simple -> {
                    // Other.Simple becomes Basic with only the id, so its frequency delay takes
                    // Basic's default.
                    AdStrategy.Standard.Basic(adUnitId = testAdUnitId)
                }

                is AdStrategy.Other.Plain -> {
                    // Other.Plain becomes Extended with the load button turned off.
                    AdStrategy.Standard.Extended(
                        adUnitId = testAdUnitId,
                        groupName = testAdUnitId,
                        groupIndexName = testAdUnitId,
                        includeLoadButton = false
                    )
                }

                is AdStrategy.Other.None -> {
                    // Other.None becomes OpenBidding with no remote activation key and load-all
                    // off.
                    AdStrategy.Standard.OpenBidding(
                        adUnitId = testAdUnitId,
                        groupName = testAdUnitId,
                        adjustedGroupName = testAdUnitId,
                        groupIndexName = testAdUnitId,
                        openBiddingActivationRemoteKey = null,
                        loadAllAdsOnLoadButtonClick = false
                    )
                }
            }
            return copyWithStrategy(strategy = updatedStrategy)
        }
    }

    /**
     * Compares only the constructor values and the fixed vals, so two instances holding different
     * ad lists or settings still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrAdsInit) return false

        if (application != other.application) return false
        if (applicationOnCreateDate != other.applicationOnCreateDate) return false
        if (isInDebugMode != other.isInDebugMode) return false
        if (launcherActivity != other.launcherActivity) return false
        if (remoteConfigDefaults != other.remoteConfigDefaults) return false

        return appLogo == other.appLogo
    }

    /**
     * Mirrors equals: the flag adds 1 or 0, for example 0 while isInDebugMode is false, and the
     * two resource ids are added as their raw Int values.
     */
    override fun hashCode(): Int {
        var result = application.hashCode()
        result = 31 * result + applicationOnCreateDate.hashCode()
        result = 31 * result + (if (isInDebugMode) 1 else 0)
        result = 31 * result + launcherActivity.hashCode()
        result = 31 * result + remoteConfigDefaults
        result = 31 * result + appLogo
        return result
    }

    /**
     * Shows the same fields that equals compares; ad lists and settings are left out.
     */
    override fun toString(): String =
        "IRAdsInit(application=$application, " +
                "applicationOnCreateDate=$applicationOnCreateDate, " +
                "isInDebugMode=$isInDebugMode, " +
                "launcherActivity=$launcherActivity, " +
                "remoteConfigDefaults=$remoteConfigDefaults, " +
                "appLogo=$appLogo)"
}
