package ads.banner

import android.app.Application
import model.AdSizeMode

class MidFloorBanner(
    private val adConfig: AdConfig,
    context: Application,
    adTag: String,
    sizeMode: AdSizeMode
) : BannerAd(context, adTag, sizeMode) {

    override fun getAdUnitId(): String {
        return adConfig.midFloorAdId
    }
}
