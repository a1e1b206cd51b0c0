/*
 * Holds one native ad and the time it was loaded, while each subclass supplies its unit ID;
 * AdConfig destroys and nulls the ad on release or expiry.
 */
package ads.nativead

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

abstract class NativeAdSlot(application: Application, inter: String) {
    var nativeAd: NativeAd? = null
    var loadedAt: Long = 0L
    val context: Context = application

    abstract fun getAdUnitId(): String
}
