/*
 * Reads the no-floor ad unit ID from the shared config on every call.
 */
package ads.interstitial

import android.app.Application

class NoFloorLoader(val config: InterstitialConfig, application: Application, logName: String) :
    InterstitialLoader(application, logName) {
    override fun getAdUnitId(): String {
        return config.noFloorAdId
    }
}
