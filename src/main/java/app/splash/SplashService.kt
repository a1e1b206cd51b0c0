/*
 * Declares the suspend steps a splash flow calls: two splash ad loads, a remote config fetch and
 * an ad preload pass.
 */
package app.splash

interface SplashService {
    suspend fun loadAppOpenAd(): Any?
    suspend fun loadSplashInterstitial(): Any?

    suspend fun fetchRemoteConfig()
    suspend fun preloadAdsAsync()

}
