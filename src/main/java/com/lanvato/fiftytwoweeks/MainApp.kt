package com.lanvato.fiftytwoweeks

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import android.app.Application
import app.startup2.KoinSetupAction
import com.google.firebase.FirebaseApp
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin

/**
 * The application: starts Firebase and Koin with the app's modules, and keeps track of the
 * activity in front.
 */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin(KoinSetupAction(this))
        registerActivityLifecycleCallbacks(get<MostRecentActivityService>() as ActivityTracker)
    }
}
