/*
 * Callbacks through which loaders report expired, failed, shown and closed interstitials.
 */
package ads.interstitial

interface InterstitialListener {
    fun onAdExpired()

    fun onAdFailed()

    fun onAdShown()

    fun onAdClosed()
}
