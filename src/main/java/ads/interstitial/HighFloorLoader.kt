/*
 * Reads the high-floor ad unit ID from the shared config on every call.
 */
package ads.interstitial

import android.app.Application

class HighFloorLoader(val config: InterstitialConfig, application: Application, logName: String) :
    InterstitialLoader(application, logName) {
    override fun getAdUnitId(): String {
        return config.highFloorAdId
    }
}
