/*
 * Callback contract for purchase events: connect, disconnect, error, and purchase updates with a
 * nullable result.
 */
package billing

import c7.k_2

interface PurchaseCallbacks {
    fun onConnected()
    fun onPurchasesUpdated(billingResult: k_2?)
    fun onError()
    fun onDisconnected()
}
