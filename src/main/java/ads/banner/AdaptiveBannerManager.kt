package ads.banner

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.ads3.AdCacheManager
import logging.AdLogger
import model.AdSizeMode
import model.FloorLevel
import premium.check.PremiumChecker
import reporting.ErrorReporter

class AdaptiveBannerManager(
    adUniqueName: String,
    private val listener: AdSourceKind,
    private val context: Context
) {
    sealed interface AdSourceKind {
        object ForegroundKind : AdSourceKind
        object BackgroundKind : AdSourceKind
    }

    private val adConfigLazy: Lazy<AdConfig> =
        lazy {
            when (listener) {
                is AdSourceKind.ForegroundKind ->
                    (AdCacheManager.openAds[adUniqueName] as AdConfig?)!!

                is AdSourceKind.BackgroundKind ->
                    (AdCacheManager.appOpenAds[adUniqueName] as AdConfig?)!!
            }
        }
    val adConfig: AdConfig
        get() = adConfigLazy.value

    companion object {
        fun showHighFloor(manager: AdaptiveBannerManager, activity: Activity) {
            runCatching {
                if (PremiumChecker.hasPremium(manager.context)) {
                    return
                }
                manager.loadFloor(activity, FloorLevel.HIGH_FLOOR)
            }.onFailure {
                AdLogger.error("IRAds_Adaptive_Banner", "$it")
            }
        }
    }

    fun showBanner(
        container: ViewGroup,
        activity: Activity,
    ) {
        runCatching {
            setupAndLoad(container, activity)
        }.onFailure {
            AdLogger.error("IRAds_Adaptive_Banner", "$it")
        }
    }

    private fun setupAndLoad(
        container: ViewGroup,
        activity: Activity,
    ) {
        if (PremiumChecker.hasPremium(activity)) {
            container.visibility = View.GONE
            return
        }
        container.removeAllViews()
        val placeHolder = ProgressBar(
            container.context, null, android.R.attr.progressBarStyleSmall
        )

        placeHolder.isIndeterminate = true

        val placeHolderParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        placeHolderParams.gravity = Gravity.CENTER

        // Loading placeholder, hidden by id once a banner is attached
        val wrapperLayout = LinearLayout(container.context).apply { id = 1234 }

        wrapperLayout.addView(placeHolder, placeHolderParams)
        val fallbackHeightDp = when (val mode = adConfig.sizeMode) {
            is AdSizeMode.DefaultSize -> mode.maxAdHeight ?: 50
            is AdSizeMode.CustomSize -> 50
        }
        val height = (fallbackHeightDp * Resources.getSystem().displayMetrics.density).toInt()

        container.addView(
            wrapperLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
            )
        )

        if (ErrorReporter.isValidId(adConfig.highFloorAdId)) {
            adConfig.highFloorBanner.show(
                activity = activity,
                container = container,
                callback = MidFloorFallback(this, container, activity)
            )
        } else if (ErrorReporter.isValidId(adConfig.midFloorAdId)) {
            adConfig.midFloorBanner.show(
                activity = activity,
                container = container,
                callback = NoFloorFallback(this, container, activity)
            )
        } else if (ErrorReporter.isValidId(adConfig.noFloorAdId)) {
            adConfig.noFloorBanner.show(
                activity = activity,
                container = container,
                callback = HighFloorFallback(this, container, activity)
            )
        } else {
            AdLogger.error("IRAds_Adaptive_Banner", "No valid banner ads Ids")
        }
    }


    private fun preloadBanner(
        activity: Activity,
        floor: FloorLevel,
        banner: BannerAd,
        adId: String
    ) {

        if (ErrorReporter.isValidId(adId)) {
            banner.preload(
                activity,
                FloorCallback(this, activity, floor),
                adConfig.exceptionClass
            )
        } else {
            preloadFloor(activity, floor)
        }
    }

    private fun showBannerOrLoad(
        activity: Activity,
        floor: FloorLevel,
        container: ViewGroup,
        banner: BannerAd,
        adId: String
    ) {

        if (ErrorReporter.isValidId(adId)) {

            banner.load(
                activity,
                container,
                FloorFallback(this, activity, floor, container),
                adConfig.exceptionClass,
            )

        } else {

            showCachedBanner(activity, container, floor)
        }
    }

    fun showCachedBanner(
        activity: Activity,
        container: ViewGroup,
        floor: FloorLevel
    ) {

        when (floor) {

            FloorLevel.HIGH_FLOOR ->
                showFloor(activity, container, FloorLevel.MID_FLOOR)

            FloorLevel.MID_FLOOR ->
                showFloor(activity, container, FloorLevel.NO_FLOOR)

            FloorLevel.NO_FLOOR -> {
                container.findViewById<LinearLayout>(1234)
                    ?.visibility = View.GONE
                AdLogger.error("IRAds_Adaptive_Banner", "No banner ads available")
            }

        }
    }

    fun preloadFloor(activity: Activity, floor: FloorLevel) {

        when (floor) {

            FloorLevel.HIGH_FLOOR ->
                loadFloor(activity, FloorLevel.MID_FLOOR)

            FloorLevel.MID_FLOOR ->
                loadFloor(activity, FloorLevel.NO_FLOOR)

            FloorLevel.NO_FLOOR -> {
                AdLogger.error("IRAds_Adaptive_Banner", "No banner ads available")
            }

        }
    }

    fun loadFloor(activity: Activity, floor: FloorLevel) {
        if (PremiumChecker.hasPremium(context))
            return
        when (floor) {
            FloorLevel.HIGH_FLOOR ->
                preloadBanner(
                    activity,
                    floor,
                    adConfig.highFloorBanner,
                    adConfig.highFloorAdId
                )

            FloorLevel.MID_FLOOR ->
                preloadBanner(
                    activity,
                    floor,
                    adConfig.midFloorBanner,
                    adConfig.midFloorAdId
                )

            FloorLevel.NO_FLOOR ->
                preloadBanner(
                    activity,
                    floor,
                    adConfig.noFloorBanner,
                    adConfig.noFloorAdId
                )
        }
    }

    fun showFloor(
        activity: Activity,
        container: ViewGroup,
        floor: FloorLevel
    ) {
        if (PremiumChecker.hasPremium(context))
            return
        when (floor) {

            FloorLevel.HIGH_FLOOR ->
                showBannerOrLoad(
                    activity,
                    floor,
                    container,
                    adConfig.highFloorBanner,
                    adConfig.highFloorAdId
                )

            FloorLevel.MID_FLOOR ->
                showBannerOrLoad(
                    activity,
                    floor,
                    container,
                    adConfig.midFloorBanner,
                    adConfig.midFloorAdId
                )

            FloorLevel.NO_FLOOR ->
                showBannerOrLoad(
                    activity,
                    floor,
                    container,
                    adConfig.noFloorBanner,
                    adConfig.noFloorAdId
                )

        }
    }
}
