/*
 * Holds the four floor ad unit IDs for one native ad placement and owns one slot for each of the
 * no, mid and high floors. The setters replace IDs in place. Each slot reads its unit ID from this
 * config whenever it is asked, so a new ID applies to the next request. release and stop both
 * clear cached ads from the three slots, but stop clears only the expired ones.
 */
package ads.nativead

import analytics.AnalyticsParams
import android.app.Application
import android.content.Context
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

class AdConfig(
    application: Application,
    inter: String,
    override val exceptionClass: KClass<out IRAdsException>,
    private var noFloorAdId: String,
    private var midFloorAdId: String,
    private var highFloorAdId: String,
    private var openBiddingAdId: String,
    override val openBiddingActivationRemoteKey: String,
    override val remoteNoFloorAdIdKey: String,
    override val remoteMidFloorAdIdKey: String,
    override val remoteHighFloorAdIdKey: String,
    override val remoteOpenBiddingAdIdKey: String,
    val openBiddingEnabled: Boolean
) : AdConfigBase() {
    val context: Context = application

    override fun setHighFloorAdId(highFloorAdId: String) {
        this.highFloorAdId = highFloorAdId
    }

    override fun setMidFloorAdId(midFloorAdId: String) {
        this.midFloorAdId = midFloorAdId
    }

    override fun setNoFloorAdId(noFloorAdId: String) {
        this.noFloorAdId = noFloorAdId
    }

    override fun setOpenBiddingAdId(openBiddingAdId: String) {
        this.openBiddingAdId = openBiddingAdId
    }

    override fun getNoFloorAdId(): String = noFloorAdId
    override fun getMidFloorAdId(): String = midFloorAdId
    override fun getHighFloorAdId(): String = highFloorAdId
    override fun getOpenBiddingAdId(): String = openBiddingAdId

    /**
     * Each slot gets this config rather than a fixed ID, so it looks up its current unit ID at
     * load time.
     */
    val noFloorSlot = NoFloorSlot(this, application, inter)
    val midFloorSlot = MidFloorSlot(this, application, inter)
    val highFloorSlot = HighFloorSlot(this, application, inter)


    /**
     * Destroys every cached native ad regardless of age and empties the slots, so any of them can
     * load again.
     */
    override fun release() {
        listOf(noFloorSlot, midFloorSlot, highFloorSlot).forEach {
            it.nativeAd?.destroy()
            it.nativeAd = null
        }
    }

    override fun stop() {
        listOf(noFloorSlot, midFloorSlot, highFloorSlot).forEach {
            // Ads that AnalyticsParams.isExpired still accepts are kept for reuse; only expired
            // ones are destroyed and cleared.
            if (it.nativeAd != null && AnalyticsParams.isExpired(it.loadedAt)) {
                it.nativeAd?.destroy()
                it.nativeAd = null
            }
        }
    }
}
