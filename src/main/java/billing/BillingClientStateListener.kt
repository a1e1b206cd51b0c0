/*
 * Reacts to billing-connection events for an IRAdsPurchaseService by updating its flag g and
 * posting tasks to the UI thread of the activity returned by f(). A setup result code of 0 sets g
 * and leads to onSetupFinished; any other code posts a different task instead.
 */
package billing

import c7.f_2
import c7.h_2
import com.applovin.exoplayer2.b.c0_2
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import ha.l_2
import logging.AdLogger

class BillingClientStateListener(
    val iRAdsPurchaseService: IRAdsPurchaseService,
    val onSetupFinished: () -> Unit
) : f_2 {

    override fun b() {
        AdLogger.C("IRAds_Billing", "Billing service disconnected")
        iRAdsPurchaseService.g = false
        iRAdsPurchaseService.f()?.runOnUiThread(l_2(iRAdsPurchaseService, 5))
    }

    override fun a(billingResult: h_2) {
        // This task is posted before the code is checked, whatever the result.
        iRAdsPurchaseService.f()?.runOnUiThread(c0_2(6, iRAdsPurchaseService, billingResult))
        AdLogger.z("IRAds_Billing", "onBillingSetupFinished. Result: " + billingResult.a)
        if (billingResult.a == 0) {
            AdLogger.C("IRAds_Billing", "Billing service connected")
            iRAdsPurchaseService.g = true
            // When f() returns null, onSetupFinished never runs.
            iRAdsPurchaseService.f()?.runOnUiThread(n2.a_2(onSetupFinished))
        } else {
            iRAdsPurchaseService.f()
                ?.runOnUiThread(n2.b_2(iRAdsPurchaseService, 5))
        }
    }
}
