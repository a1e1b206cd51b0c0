/*
 * Zero-argument function that builds a new d_2 from true, the service's d() value and the service
 * itself each time it is invoked.
 */
package billing

import c7.d_2
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import kotlin.jvm.internal.Lambda

internal class PurchaseStateProvider(private val service: IRAdsPurchaseService) : Lambda<d_2>(0),
    Function0<d_2> {

    override fun invoke(): d_2 {
        return d_2(true, service.d(), service)
    }
}
