// Stands in for the in-house billing library's manager (lib.billing.core), which no registry serves.
// With no store to ask, a refresh reports the stored state and a purchase ends unpaid.
package lib.billing.core.manager

import android.app.Activity
import lib.billing.core.utils.isHavePremiumFeatures
import java.lang.ref.WeakReference

class BillingManager(private val activity: WeakReference<out Activity>) {

    private var listener: BillingListener? = null

    fun setListener(listener: BillingListener) {
        this.listener = listener
    }

    fun refreshPurchases() {
        val activity = activity.get() ?: return
        listener?.onPurchasesRefreshed(isHavePremiumFeatures(activity))
    }

    /** Starts a purchase; with no store it ends with nothing bought. */
    fun launchPurchase() {
        listener?.onPurchasesRefreshed(false)
    }
}
