package app.coroutines

import ads.nativead.NativeAdSlot
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps a loaded native ad in its slot and hands it on to the listener, if one is given.
 */
class NativeAdLoadedListener(
    private val slot: NativeAdSlot,
    private val next: NativeAd.OnNativeAdLoadedListener?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        slot.nativeAd = nativeAd
        slot.loadedAt = System.currentTimeMillis()
        next?.onNativeAdLoaded(nativeAd)
    }
}
