package com.lanvato.fiftytwoweeks

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The application: starts Koin and keeps track of the activity in front.
 */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val activityTracker = ActivityTracker()
        registerActivityLifecycleCallbacks(activityTracker)
        startKoin {
            androidContext(this@MainApp)
            modules(module { single<MostRecentActivityService> { activityTracker } })
        }
    }
}
