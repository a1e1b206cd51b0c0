/*
 * A FrameLayout that inflates an AdaptiveBannerBinding into itself when it is built, so the
 * container exists before loadBanner can be called. Each loadBanner call creates a new
 * AdaptiveBannerManager with the fixed key "goals" and the foreground source. It then shows the
 * banner in adaptiveBannerContainer, using the host's activity.
 */
package com.garbetec.irinterstitial.presentation.customviews

import app.ads2.ActivityHost
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ads.banner.AdaptiveBannerManager
import bindings.AdaptiveBannerBinding

class AdaptiveBannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: AdaptiveBannerBinding

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = AdaptiveBannerBinding.inflate(inflater, this)
    }

    internal fun loadBanner(adsInstance: ActivityHost) {
        val bannerManager =
            AdaptiveBannerManager(
                "goals",
                AdaptiveBannerManager.AdSourceKind.ForegroundKind,
                adsInstance.activity,
            )
        bannerManager.showBanner(binding.adaptiveBannerContainer, adsInstance.activity)
    }
}
