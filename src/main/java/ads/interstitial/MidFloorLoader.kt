/*
 * Reads the mid-floor ad unit ID from the shared config on every call.
 */
package ads.interstitial

import android.app.Application

class MidFloorLoader(val config: InterstitialConfig, application: Application, logName: String) :
    InterstitialLoader(application, logName) {
    override fun getAdUnitId(): String {
        return config.midFloorAdId
    }
}
