/*
 * Walks the purchases in order and skips those whose JSON purchaseState is 4. Unacknowledged
 * purchases go through handlePurchase on dispatcher u0_2.b, which acknowledges and records them.
 * Acknowledged purchases are added to h directly. Each acknowledgement is awaited before the next
 * purchase is read.
 */
package billing

import com.android.billingclient.api.Purchase
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import jt.u0_2
import kotlinx.coroutines.withContext

suspend fun handlePurchasesResult(
    purchases: List<Purchase>,
    service: IRAdsPurchaseService
): Unit {
    val it = purchases.iterator()
    while (true) {
        if (it.hasNext()) {
            val purchase = it.next()
            val purchaseJson = purchase.c
            // purchases in state 4 are left alone
            if (purchaseJson.optInt("purchaseState", 1) != 4) {
                // A missing acknowledged field defaults to true, so the purchase is added without
                // acknowledgement.
                if (!purchaseJson.optBoolean("acknowledged", true)) {
                    val acknowledgeParams = c7.a_2.a_3()
                    acknowledgeParams.a =
                        purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                    withContext(u0_2.b) {
                        handlePurchase(service, acknowledgeParams, purchase)
                    }
                } else {
                    service.h.add(purchase)
                }
            }
        } else {
            return Unit
        }
    }
}
