/*
 * No-floor slot whose unit ID is read from the config on each call, so it follows any later
 * setter.
 */
package ads.nativead

import android.app.Application

class NoFloorSlot(val config: AdConfig, application: Application, inter: String) : NativeAdSlot(application, inter) {
    override fun getAdUnitId(): String {
        return config.getNoFloorAdId()
    }
}
