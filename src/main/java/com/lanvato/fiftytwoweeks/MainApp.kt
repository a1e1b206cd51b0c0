package com.lanvato.fiftytwoweeks

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import android.app.Application
import app.ads2.IrAdsInit
import app.startup2.AppOpenStartupAction
import app.startup2.KoinSetupAction
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin
import java.util.Date

/**
 * The application: starts Firebase and Koin with the app's modules, keeps track of the activity in front, sets
 * the remote settings' defaults and sets up the ads.
 */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin(KoinSetupAction(this))
        registerActivityLifecycleCallbacks(get<MostRecentActivityService>() as ActivityTracker)
        val adsInit = IrAdsInit(this, Date())
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(adsInit.remoteConfigDefaults)
        AppOpenStartupAction(adsInit, adsInit).invoke()
    }
}
