/*
 * Turns the repository's items into a cold flow of callbacks, each wrapped to run only when the
 * collector invokes it; clearing delegates to refresh.
 */
package interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AdLogger
import app.model.ItemSource

internal class AdsActivityInteractorImpl(private val repository: ItemSource) : AdsActivityInteractor {

    override fun getCallbackQueue(): Flow<() -> Unit> = flow {
        for (callback in repository.getItems()) {
            AdLogger.debug(TAG, "Emitting callback")
            // A non-function item throws ClassCastException only when its wrapper is invoked, not
            // when it is emitted.
            emit { (callback as () -> Unit)() }
        }
    }

    override fun clearCallbackQueue() {
        repository.refresh()
        AdLogger.debug(TAG, "Cleaning callback queue")
    }

    companion object {
        private const val TAG = "IRAdsActivityInteractorImpl"
    }
}
