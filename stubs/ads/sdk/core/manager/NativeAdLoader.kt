// Stands in for the in-house native ad loader the goal screens call (imported under several
// packages), which no registry serves. No native ad ever fills, so its place stays hidden.
package ads.sdk.core.manager

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdLoader {

    fun loadNativeAd(adView: NativeAdView?, small: Boolean, container: ViewGroup?) {
        (container ?: adView)?.visibility = View.GONE
    }

    fun load(adView: NativeAdView?, small: Boolean, container: ViewGroup?) = loadNativeAd(adView, small, container)

    fun show(adView: NativeAdView?, small: Boolean, container: ViewGroup?) = loadNativeAd(adView, small, container)
}
