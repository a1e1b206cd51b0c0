package ads.banner

import androidx.datastore.preferences.protobuf.l1_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass
import logging.AdLogger

class BannerPreloadListener(
    private val banner: BannerAd,
    private val adView: AdView,
    private val exceptionClass: KClass<out IRAdsException>,
    private val callback: BannerFallback
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        l1_2.g(
            exceptionClass,
            "IRAds_IRBanner",
            banner.getAdUnitId(),
            loadAdError.message
        )
        banner.adView = null
        callback.onNext()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        banner.adView = adView
        banner.loadedAt = System.currentTimeMillis()
        AdLogger.debug("IRAds_IRBanner", "Banner preloaded")
    }
}
