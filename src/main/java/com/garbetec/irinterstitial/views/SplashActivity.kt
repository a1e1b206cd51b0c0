/*
 * Runs the splash screen: it fills the splash views from SplashSettings, starts Firebase and the
 * ad components, starts the app-open ad loader, then loads one full-screen ad in a lifecycle
 * coroutine. Intent extras choose whether remote config is refreshed first and whether the
 * app-open or the splash interstitial is loaded. A loaded ad is shown only while the activity is
 * resumed and gets a callback that finishes the activity. If no ad loads, the activity finishes
 * after 2.5 s, or, with a Lottie animation for a premium user, the animation listener finishes it
 * on its next repeat.
 */
package com.garbetec.irinterstitial.views

import android.animation.Animator
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.garbetec.irinterstitial.services.interstitial.appOpen.AppOpenInterstitialLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import lib.ads.interstitial.R
import lib.ads.interstitial.core.AdDisplayManager
import lib.ads.interstitial.core.SplashSettings
import lib.ads.interstitial.loader.splash.AdsInitializer
import lib.ads.interstitial.loader.splash.SplashInterstitialLoader
import lib.ads.interstitial.logging.AdLog
import lib.ads.interstitial.service.appopen.AppOpenAdLoader
import org.koin.android.ext.android.get

class SplashActivity : AppCompatActivity() {

    /**
     * Wrapped in a lazy so the manager is not created until the delegated adsInstance property is
     * first read, which happens in onResume.
     */
    private val adsInstanceLazy = lazy { AdDisplayManager.getInstance(this) }
    private val remoteConfigLazy = lazy { Firebase.remoteConfig }
    /**
     * Resolved from Koin the first time getAdsService is called, which happens in onCreate.
     */
    private val adsServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppOpenAdLoader>()
    }

    /**
     * These flags are set from intent extras by readIntentExtras and read by the coroutine started
     * in onCreate.
     */
    private var appOpenRequested = false
    private var remoteConfigReady = false
    private var forceInitRemoteConfig = false

    /**
     * Each callback holds its activity and finishes it from the overridden method, so the splash
     * closes once that callback runs.
     */
    class AppOpenDismissCallback(private val activity: SplashActivity) : FullScreenContentCallback() {
        override fun b() {
            activity.finish()
        }
    }
    class InterstitialDismissCallback(private val activity: SplashActivity) : FullScreenContentCallback() {
        override fun b() {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // Must run before the coroutine below is launched, because that coroutine reads the flags
        // these extras set.
        readIntentExtras()
        updateSplashViews()

        Firebase.initialize(context = this)

        initAdComponents()

        getAdsService().load()

        // lifecycleScope cancels this coroutine when the activity is destroyed, which also stops
        // any pending await or delay in the methods it calls.
        lifecycleScope.launch {
            // Remote config is refreshed before the ad load starts, because both steps run one
            // after the other in this coroutine.
            if (forceInitRemoteConfig)
                forceInitRemoteConfig()

            if (appOpenRequested)
                fetchAppOpenAd()
            else
                fetchInterstitialAd()
        }
    }

    private suspend fun fetchAppOpenAd() {

        AdLog.info(message = "Loading AppOpen interstitial")

        val interstitialLoader = AppOpenInterstitialLoader(applicationContext = this)
        // load is given the clamped timeout, and a null result is handled as a failed load.
        val interstitial = interstitialLoader.load(adTimeoutMs)
            if (interstitial != null) {
                interstitial.fullScreenContentCallback = AppOpenDismissCallback(this)
                // Show only while resumed and not finishing. A skipped ad never gets the callback
                // that finishes the activity, so the activity is finished here instead.
                if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    interstitial.show(this@SplashActivity)
                else
                    finish()
            } else {
                AdLog.error(message = "AppOpen failed to load")
                // With a Lottie animation for a premium user, this branch does not finish the
                // activity, and onAnimationRepeat finishes it on the next loop instead.
                if (SplashSettings.adLottieAnimation <= 0 || !AdDisplayManager.isPremium(this)) {
                    delay(2500L)
                    finish()
                }
            }
    }

    private suspend fun fetchInterstitialAd() {

        AdLog.info(message = "Loading splash-specific interstitial")
        val interstitialLoader = SplashInterstitialLoader(context = this)
        val interstitial = interstitialLoader.load(adTimeoutMs)
        if (interstitial != null) {
            interstitial.fullScreenContentCallback = InterstitialDismissCallback(this)
            if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                interstitial.show(this)
            else
                finish()
        } else {
            AdLog.error(message = "Splash-specific interstitial failed to load")
            // Same rule as in fetchAppOpenAd: without a Lottie animation, or for a non-premium
            // user, the splash stays for 2.5 s and then closes.
            if (SplashSettings.adLottieAnimation <= 0 || !AdDisplayManager.isPremium(this)) {
                delay(2500L)
                finish()
            }
        }
    }

    private suspend fun forceInitRemoteConfig() {
        // The whole chain has a 5 s limit. An exception or the timeout both leave
        // remoteConfigReady false, and the ad load then goes ahead either way.
        withTimeoutOrNull(5000L) {
            try {
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .d(43200)
                    .build()

                // Settings and defaults are applied before fetch, and activate then makes the
                // fetched values current. remoteConfigReady becomes true only if all four steps
                // finish.
                remoteConfig.setConfigSettingsAsync(configSettings).await()
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await()
                remoteConfig.fetch().await()
                remoteConfig.activate().await()
                remoteConfigReady = true

            } catch (e: Exception) {
                remoteConfigReady = false
            }
        }
    }

    private val adsInstance by adsInstanceLazy

    private val remoteConfig by remoteConfigLazy

    private fun getAdsService(): AppOpenAdLoader {
        return adsServiceLazy.value
    }

    private fun readIntentExtras() {
        appOpenRequested = intent.getBooleanExtra("APP_OPEN", false)
        forceInitRemoteConfig = intent.getBooleanExtra("FORCE_INIT_REMOTE_CONFIG", false)
    }

    // The configured timeout is used only within 3000..20000 ms
    private fun getAdTimeoutMillis(): Long {

        // Example: an adTimeout of 15000 is inside the range and is used as it is. An adTimeout of
        // 500 or 30000 is outside the range, so 12000 is used.
        val timeout = 12000L
        val timeoutSetting = SplashSettings.adTimeout
        val minTimeoutSeconds = 3000L
        val maxTimeoutSeconds = 20000L
        return if (timeoutSetting in minTimeoutSeconds..maxTimeoutSeconds)
            SplashSettings.adTimeout
        else
            timeout
    }

    private val adTimeoutMs get() = getAdTimeoutMillis()

    private fun isNetworkConnected(): Boolean {
        // If the service is missing or is not a ConnectivityManager, the safe cast gives null and
        // the method returns false.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = cm?.activeNetworkInfo
        return activeNetwork?.isConnectedOrConnecting == true
    }

    private fun initAdComponents() {
        // Called in onCreate before the app-open loader starts loading.
        AdsInitializer.initialize(context = this)
        AdsInitializer.prepare(context = this)
        AdsInitializer.configure(context = this)
        AdsInitializer.start(context = this)
    }

    /**
     * The display manager is told of resume and stop in step with this activity.
     */
    override fun onResume() {
        super.onResume()

        adsInstance.onResume()
    }

    override fun onBackPressed() {

        // Closes this activity and all activities below it in the task, so back leaves the app
        // instead of returning to an earlier screen.
        finishAffinity()
    }

    override fun onStop() {
        super.onStop()

        adsInstance.onStop()
    }

    private fun updateSplashViews() {

        // A Lottie animation takes priority over a static logo. With neither configured, the logo
        // view is hidden. When Lottie is used, the logo is set only after the animation starts.
        if (SplashSettings.adLottieAnimation > 0) {
            playLottieAnimation()
        } else if (SplashSettings.adLogo > 0) {
            findViewById<AppCompatImageView>(R.id.logo).apply {
                setImageResource(SplashSettings.adLogo)
                visibility = View.VISIBLE
            }
        } else {
            findViewById<AppCompatImageView>(R.id.logo).visibility = View.GONE
        }

        // When adText is null, both the title and its label are hidden, and when it is set, both
        // are shown.
        SplashSettings.adText?.let {
            findViewById<AppCompatTextView>(R.id.txtSplashTitle).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.label_splash).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.txtSplashTitle).text = it
        } ?: run {
            findViewById<AppCompatTextView>(R.id.txtSplashTitle).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.label_splash).visibility = View.GONE
        }
    }

    private fun playLottieAnimation() {
        findViewById<LottieAnimationView>(R.id.lottieFile).apply {

            // On start, this listener shows or hides the logo. On each repeat, it finishes the
            // splash once the device is offline or the user is premium.
            val lottieListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (SplashSettings.adLogo > 0) {
                        this@SplashActivity.findViewById<AppCompatImageView>(R.id.logo).apply {
                            setImageResource(SplashSettings.adLogo)
                            visibility = View.VISIBLE
                        }
                    } else {
                        this@SplashActivity.findViewById<AppCompatImageView>(R.id.logo).visibility = View.GONE
                    }
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {

                    // This check repeats on every loop of the animation, so a premium user does
                    // not wait for an ad here.
                    if (!isNetworkConnected() || AdDisplayManager.isPremium(applicationContext))
                        finish()
                }
            }
            g(lottieListener)
            renderMode = RenderMode.HARDWARE
            visibility = View.VISIBLE
            setAnimation(SplashSettings.adLottieAnimation)
            s()
        }
    }
}
