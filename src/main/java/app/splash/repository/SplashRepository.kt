package app.splash.repository

import app.splash.AdSplashMode
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateInfo
import java.util.Date

/**
 * What the splash interactor reads and triggers: remote config, the in-app update, the splash ad
 * loads, the other ads' preload and the splash timing events.
 */
interface SplashRepository {
    suspend fun initializeSplash()
    suspend fun checkForAppUpdate(): AppUpdateInfo?
    fun isNetworkAvailable(): Boolean
    suspend fun loadAppOpenAd(): AppOpenAd?
    suspend fun hasInternetConnection(): Boolean
    suspend fun loadInterstitialAd(): InterstitialAd?
    fun isAppOpenOnInitEnabled(): Boolean
    suspend fun prepareAdContent()
    fun logSplashComplete()
    fun logAppOpenShown(start: Date)
    fun logInterstitialShown(start: Date)
    fun fetchAdsEnabled(): Boolean
    fun releaseResources()
    fun stopResources()
    fun getInitState(): AdSplashMode
}
