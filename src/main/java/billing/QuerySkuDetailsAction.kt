/*
 * Zero-argument action that validates a product list and submits it to the service's billing
 * client as a details query, forwarding the results to the given callback. The list must be
 * non-empty and must not mix inapp and subs products. Both checks throw IllegalArgumentException
 * before the client is called.
 */
package billing

import c7.n_2
import com.google.android.gms.internal.play_billing.zzu
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import kotlin.jvm.internal.Lambda
import logging.AdLogger
import u3.d_2

class QuerySkuDetailsAction(
    productList: List<n_2.b_2>,
    private val service: IRAdsPurchaseService,
    private val callback: d_2
) : Lambda<Unit>(0), Function0<Unit> {

    private val productList: List<n_2.b_2> = productList

    operator override fun invoke() {
        AdLogger.B("IRAds_Billing", "querySkuDetailsAsync")
        val param = n_2.a_2()
        val productList = this.productList
        if (productList.isNullOrEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // Only inapp and subs are compared, so a list of inapp products plus products of another
        // type passes this check.
        val hasInAppTypes = productList.any { it.b == "inapp" }
        val hasSubsTypes = productList.any { it.b == "subs" }
        if (hasInAppTypes && hasSubsTypes) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // zzu.zzk receives the list only after both checks have passed.
        param.a = zzu.zzk(productList)
        val billingService = service.e()
        val skuDetailsResponseListener: d_2 = callback
        billingService.f(n_2(param), skuDetailsResponseListener)
    }
}
