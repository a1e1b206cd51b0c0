/*
 * Acknowledges one purchase through the service's billing client, suspends until the client
 * reports back, then adds the purchase to the service's h.
 */
package billing

import c7.h_2
import com.android.billingclient.api.Purchase
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import kotlinx.coroutines.CompletableDeferred

suspend fun handlePurchase(
    service: IRAdsPurchaseService,
    acknowledgeParamsBuilder: c7.a_2.a_3,
    purchase: Purchase
): Boolean {
    val billingClient = service.e()
    // A missing token throws before the client is called, so nothing is acknowledged or added.
    val purchaseToken = acknowledgeParamsBuilder.a
        ?: throw IllegalArgumentException("Purchase token must be set")
    val acknowledgeParams = c7.a_2()
    acknowledgeParams.a = purchaseToken
    // waits until the billing client reports the acknowledgement result
    val result = CompletableDeferred<h_2>()
    // The e_2 listener completes the deferred result, which ends the await below.
    billingClient.a(acknowledgeParams, c7.e_2(result))
    result.await()
    return service.h.add(purchase)
}
