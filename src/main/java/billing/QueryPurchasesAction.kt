/*
 * Zero-argument action that logs, then starts an asynchronous purchase query on the service's
 * billing client. The parameter field a is set to ji.b_2.b, and the x_2 listener receives both the
 * service and those parameters.
 */
package billing

import c7.o_2
import com.applovin.exoplayer2.a.x_2
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import kotlin.jvm.internal.Lambda
import logging.AdLogger

internal class QueryPurchasesAction(private val service: IRAdsPurchaseService) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        AdLogger.z("IRAds_Billing", "Querying purchases")
        val paramsBuilder = o_2.a_2()
        paramsBuilder.a = ji.b_2.b
        val params = o_2(paramsBuilder)
        service.e().g(params, x_2(service, params))
    }
}
