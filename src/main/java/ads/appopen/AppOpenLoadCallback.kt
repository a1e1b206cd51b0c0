/*
 * Callback for BaseAppOpenAd.load: it stores a loaded ad and its load time on the owning tier
 * object, and on failure it clears the slot and notifies the listener.
 */
package ads.appopen

import androidx.datastore.preferences.protobuf.l1_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

class AppOpenLoadCallback(
    private val owner: BaseAppOpenAd,
    private val exceptionType: KClass<out IRAdsException>?,
    private val listener: AppOpenAdCallback?
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * loadedTime is what show and AdConfig.stop test for expiry. The listener hears nothing when a
     * load succeeds.
     */
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        owner.ad = appOpenAd
        owner.loadedTime = System.currentTimeMillis()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        l1_2.g(
            exceptionType,
            "IRAds_IRAppOpen",
            owner.getAdUnitId(),
            loadAdError.message
        )
        owner.ad = null
        listener?.onAppOpenFailed()
    }
}
