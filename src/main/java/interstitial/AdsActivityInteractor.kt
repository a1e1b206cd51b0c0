/*
 * Exposes a flow of queued no-argument callbacks and a way to clear them.
 */
package interstitial

import kotlinx.coroutines.flow.Flow

interface AdsActivityInteractor {
    fun getCallbackQueue(): Flow<() -> Unit>

    fun clearCallbackQueue()
}
