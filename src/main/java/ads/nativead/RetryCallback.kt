package ads.nativead

/**
 * Called when a native ad request failed and the next floor should be tried.
 */
interface RetryCallback {
    fun retry()
}
