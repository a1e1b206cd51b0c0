/*
 * The same banner view as AdaptiveBannerAdView, except that the caller supplies the screen key and
 * the manager uses the background source. The binding is inflated in init, so the container is
 * ready before loadInlineBanner is called.
 */
package com.garbetec.irinterstitial.presentation.customviews

import app.ads2.ActivityHost
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ads.banner.AdaptiveBannerManager
import bindings.AdaptiveBannerBinding

class InlineAdaptiveBannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: AdaptiveBannerBinding

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = AdaptiveBannerBinding.inflate(inflater, this)
    }

    /**
     * Internal functions get a mangled JVM name, so this keeps the plain name loadInlineBanner
     * visible to Java callers.
     */
    @JvmName("loadInlineBanner")
    internal fun loadInlineBanner(adsInstance: ActivityHost, screenId: String?) {
        val bannerManager =
            AdaptiveBannerManager(
                screenId.orEmpty(),
                AdaptiveBannerManager.AdSourceKind.BackgroundKind,
                adsInstance.activity,
            )
        bannerManager.showBanner(binding.adaptiveBannerContainer, adsInstance.activity)
    }
}
