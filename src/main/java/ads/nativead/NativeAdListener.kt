/*
 * Handles a failed native ad load for one slot by passing the error details to l1_2.g, emptying
 * the slot and asking the callback to retry at the next lower floor.
 */
package ads.nativead

import androidx.datastore.preferences.protobuf.l1_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

class NativeAdListener(
    private val exceptionClass: KClass<out IRAdsException>,
    private val slot: NativeAdSlot,
    private val callback: NativeAdLoadCallback
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        l1_2.g(
            exceptionClass,
            "IRAds_IRNative",
            slot.getAdUnitId(),
            loadAdError.message
        )
        // Cleared before the retry so the slot counts as empty for later loads.
        slot.nativeAd = null
        callback.retry()
    }
}
