/*
 * Shows an app open ad when the app process returns to the foreground. Activity lifecycle
 * callbacks keep a reference to the latest started or resumed activity and track whether an
 * AdActivity is alive. The process lifecycle's onStart asks the tracker service for the current
 * activity. If that activity is not an ad, launcher or splash screen and no ad is on screen, it
 * tries the high floor, mid floor and no floor ads in that order, stopping early for premium
 * users. Errors are logged rather than thrown.
 */
package com.garbetec.irinterstitial.data.services.ads.appopen

import ads.appopen.AppOpenController
import ads.appopen.ExpensiveAppOpenCallback
import ads.appopen.MidFloorAppOpenCallback
import activity.tracker.MostRecentActivityService
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.ActivityHost
import com.google.android.gms.ads.AdActivity
import com.garbetec.irinterstitial.presentation.splash.SplashActivity
import jt.j0_2
import logging.AdLogger
import premium.check.PremiumChecker
import qu.a_2
import launcher.BaseLauncherActivity
import reporting.ErrorReporter

class AppOpenHotStartService(
    application: Application,
) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, a_2 {

    // Resolves the activity tracker from the component's scope, or from the root scope
    val koinLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: a_2 = this
        (if (component is qu.b_2) component.a() else component.b().a.b)
            .a(null, MostRecentActivityService::class, null) as MostRecentActivityService
    }
    /**
     * Throws when j0_2.i is still null, so koinLazy can fail on first read if its root scope
     * branch runs before that is set.
     */
    override fun b(): pu.b_2 =
        j0_2.i ?: throw IllegalStateException("KoinApplication has not been started")

    /**
     * Set on each start or resume and cleared when any activity is destroyed; onStart hosts the ad
     * in this activity, not in the tracker's.
     */
    internal var currentActivityRef: ActivityHost? = null

    val enabled = true

    /**
     * Registering here means callbacks begin as soon as the service is built; the process
     * observer's onStart fires when the app as a whole comes to the foreground.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is AdActivity) {
            isAdActivityShowing = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivityRef = null
        if (activity is AdActivity) {
            isAdActivityShowing = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = ActivityHost(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityRef = ActivityHost(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * True from an AdActivity's creation until its destruction, so returning to an ad activity
     * does not trigger another ad.
     */
    var isAdActivityShowing = false

    /**
     * When false, one onStart skips the ad and sets this back to true.
     */
    var shouldShowOnStart = true

    override fun onStart(owner: LifecycleOwner) {
        val activity = koinLazy.value.getCurrentActivity()

        activity?.let {
            if (
                this.enabled
                && it !is AdActivity
                && it !is BaseLauncherActivity
                && it !is SplashActivity
                && !isAdActivityShowing
            ) {
                if (shouldShowOnStart) {
                    currentActivityRef?.let { host ->
                        val hostActivity = host.activity
                        val controller = AppOpenController("IRAds_Default_App_Open_Ad", hostActivity)
                        kotlin.runCatching {
                            AdLogger.debug("IRAds_AppOpen", "showAppOpen()")
                            if (PremiumChecker.hasPremium(hostActivity)) {
                                // This return leaves onStart itself, because let and runCatching
                                // are inline, so premium users get no ad and nothing is logged as
                                // an error.
                                return
                            }
                            // Tries the expensive, then the mid floor, then the default app open ad
                            if (ErrorReporter.isValidId(controller.config.highFloorAdId)) {
                                AdLogger.debug("IRAds_AppOpen", "showExpensiveAppOpen()")
                                controller.config.highFloorAd.show(
                                    hostActivity,
                                    ExpensiveAppOpenCallback(controller, hostActivity)
                                )
                            } else if (ErrorReporter.isValidId(controller.config.midFloorAdId)) {
                                AdLogger.debug("IRAds_AppOpen", "showMidFloorAppOpen()")
                                controller.config.midFloorAd.show(
                                    hostActivity,
                                    MidFloorAppOpenCallback(controller, hostActivity)
                                )
                            } else if (ErrorReporter.isValidId(controller.config.noFloorAdId)) {
                                // The no floor case is handled inside the controller rather than
                                // with an explicit callback here.
                                controller.showAppOpen(hostActivity)
                            } else {
                                AdLogger.debug("IRAds_AppOpen", "No valid app open Ids")
                            }
                        }.getOrElse { error ->
                            AdLogger.error("IRAds_AppOpen", error.toString())
                        }
                    }
                } else {
                    shouldShowOnStart = true
                }
            }

        }
    }

}
