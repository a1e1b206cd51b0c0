/*
 * Holds one placement's ad unit IDs and remote-config keys, and owns one loader per floor tier.
 * Each loader reads its ad unit ID back from this config, so changing an ID var affects later
 * loads. The release method drops all three cached ads, while stop drops only those whose load
 * time AnalyticsParams.isExpired reports as expired.
 */
package ads.interstitial

import adconfig.AdConfigBase
import analytics.AnalyticsParams
import android.app.Application
import android.content.Context
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

class InterstitialConfig(
    application: Application,
    logName: String,
    override val exceptionType: KClass<out IRAdsException>,
    override var noFloorAdId: String,
    override var midFloorAdId: String,
    override var highFloorAdId: String,
    override var openBiddingAdId: String,
    override val openBiddingActivationRemoteKey: String,
    override val remoteNoFloorAdIdKey: String,
    override val remoteMidFloorAdIdKey: String,
    override val remoteHighFloorAdIdKey: String,
    override val remoteOpenBiddingAdIdKey: String,
    val enabled: Boolean
) : AdConfigBase(0) {

    val context: Context = application

    val noFloorLoader = NoFloorLoader(this, application, logName)
    val midFloorLoader = MidFloorLoader(this, application, logName)
    val highFloorLoader = HighFloorLoader(this, application, logName)

    override fun release() {
        noFloorLoader.ad = null
        midFloorLoader.ad = null
        highFloorLoader.ad = null
    }

    /**
     * A loader that never loaded keeps loadTimeMillis at 0, but its ad is already null, so the
     * outcome is the same.
     */
    override fun stop() {
        listOf(noFloorLoader, midFloorLoader, highFloorLoader).forEach {
            if (AnalyticsParams.isExpired(it.loadTimeMillis)) it.ad = null
        }
    }
}
