/*
 * Declares the splash-screen steps that SplashInteractorImpl implements on top of a repository.
 */
package app.splash2

interface SplashInteractor {
    suspend fun tryToLoadAds(): SplashAdResult
    fun toSignedFlag(flag: Boolean): Int
    suspend fun checkInAppUpdate(): AppUpdateAction
    suspend fun onAdShown(): SplashDestination
    suspend fun prepare()
}
