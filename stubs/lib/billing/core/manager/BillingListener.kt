// Stands in for the in-house billing library's listener (lib.billing.core), which no registry serves.
package lib.billing.core.manager

interface BillingListener {
    /** Called after the purchases were read; premium is false when nothing was bought. */
    fun onPurchasesRefreshed(premium: Boolean) {}
}
