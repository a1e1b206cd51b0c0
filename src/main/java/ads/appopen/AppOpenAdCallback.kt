package ads.appopen

/**
 * What a shown or requested app-open ad reports back.
 */
interface AppOpenAdCallback {
    fun onAppOpenExpired()
    fun onAppOpenFailed()
    fun onAdClosed()
}
