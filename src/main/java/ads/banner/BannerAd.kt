package ads.banner

import analytics.AnalyticsParams
import android.app.Activity
import android.app.Application
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass
import logging.AdLogger
import model.AdSizeMode
import premium.check.PremiumChecker
import app.state2.SyncState

abstract class BannerAd
    (
    private val context: Application,
    private val adUnitId: String,
    private val sizeMode: AdSizeMode
) {
    var adView: AdView? = null

    var loadedAt: Long = 0L

    companion object {
        fun resolveAdSize(
            activity: Activity,
            sizeMode: AdSizeMode
        ): AdSize {

            val display =
                activity.windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)

            val adWidth =
                (metrics.widthPixels / metrics.density).toInt()

            return when (sizeMode) {

                is AdSizeMode.CustomSize ->
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity,
                        adWidth
                    )

                is AdSizeMode.DefaultSize -> {

                    val maxHeight = sizeMode.maxAdHeight

                    if (maxHeight == null) {

                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                            activity,
                            adWidth
                        )

                    } else {

                        AdSize.getInlineAdaptiveBannerAdSize(
                            adWidth,
                            maxHeight
                        )
                    }
                }
            }
        }
    }

    fun show(
        activity: Activity,
        container: ViewGroup,
        callback: BannerFallback,
    ) {
        showCached(activity, container, callback)
    }

    fun load(
        activity: Activity,
        container: ViewGroup,
        callback: FloorFallback,
        exceptionClass: KClass<out IRAdsException>,
    ) {
        if (PremiumChecker.hasPremium(context)) return

        if (adView != null) {
            showCached(activity, container, callback)
            return
        }

        val view = AdView(activity)

        view.adUnitId = getAdUnitId()

        val adSize = resolveAdSize(activity, sizeMode)

        val request = AdRequest.Builder().build()

        view.adListener =
            BannerLoadListener(
                banner = this,
                adView = view,
                activity = activity,
                container = container,
                callback = callback,
                exceptionClass = exceptionClass
            )

        view.setAdSize(adSize)
        view.loadAd(request)
    }

    fun preload(
        activity: Activity,
        floor: FloorCallback,
        exceptionClass: KClass<out IRAdsException>,
    ) {
        if (adView != null) return
        if (PremiumChecker.hasPremium(context)) return
        val view = AdView(activity)
        view.adUnitId = getAdUnitId()

        val adSize = resolveAdSize(activity, sizeMode)
        val request = AdRequest.Builder().build()
        view.adListener =
            BannerPreloadListener(
                banner = this,
                adView = view,
                exceptionClass = exceptionClass,
                callback = floor
            )

        view.setAdSize(adSize)
        view.loadAd(request)
    }

    fun showCached(
        activity: Activity,
        container: ViewGroup,
        callback: BannerFallback
    ) {
        if (PremiumChecker.hasPremium(context))
            return
        // A cached banner is only shown while it has not expired
        val ready =
            adView != null &&
                    !AnalyticsParams.isExpired(loadedAt)

        if (ready) {

            adView?.let {
                (it.parent as? ViewGroup)
                    ?.removeView(it)
            }

            container.addView(adView)

            // Hide the loading placeholder once the banner is attached
            val fallbackLayout =
                container.findViewById<LinearLayout>(1234)

            fallbackLayout?.visibility = View.GONE

            adView = null

            // Start preloading the next banner right away
            if (SyncState.ready) {
                val adSourceKind = when (sizeMode) {
                    is AdSizeMode.CustomSize -> {
                        AdaptiveBannerManager.AdSourceKind.ForegroundKind
                    }

                    is AdSizeMode.DefaultSize -> {
                        AdaptiveBannerManager.AdSourceKind.BackgroundKind
                    }
                }
                AdaptiveBannerManager.showHighFloor(
                    AdaptiveBannerManager(adUnitId, adSourceKind, context),
                    activity
                )
                AdLogger.debug("IRAds_IRBanner", "Preload banner request: ${adSourceKind::class.java.simpleName}")
            }

        } else if (adView != null && AnalyticsParams.isExpired(loadedAt)) {
            adView = null
            callback.onRetry()

        } else {
            callback.onNext()
        }
    }

    abstract fun getAdUnitId(): String
}
