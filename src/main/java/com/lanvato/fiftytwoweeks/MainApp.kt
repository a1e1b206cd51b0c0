package com.lanvato.fiftytwoweeks

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import android.app.Application
import app.core.CoreModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: starts Firebase and Koin, and keeps track of the activity in front.
 */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@MainApp)
            modules(CoreModule.module)
        }
        registerActivityLifecycleCallbacks(get<MostRecentActivityService>() as ActivityTracker)
    }
}
