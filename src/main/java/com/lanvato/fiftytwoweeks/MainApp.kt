package com.lanvato.fiftytwoweeks

import activity.tracker.ActivityTracker
import activity.tracker.MostRecentActivityService
import adconfig.AdStrategy
import android.app.Application
import androidx.annotation.ArrayRes
import app.ads2.IrAdsInit
import app.helpers.MiscHelpers
import app.startup2.AppOpenStartupAction
import app.startup2.KoinSetupAction
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin
import java.util.Date

/**
 * The application: starts Firebase and Koin with the app's modules, keeps track of the activity in front, sets
 * the remote settings' defaults and registers and sets up the ads.
 */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The backup sign-up asks Google for an ID token for the app's web client.
        MiscHelpers.dbPath = getString(R.string.default_web_client_id)
        startKoin(KoinSetupAction(this))
        registerActivityLifecycleCallbacks(get<MostRecentActivityService>() as ActivityTracker)
        val adsInit = IrAdsInit(this, Date())
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(adsInit.remoteConfigDefaults)
        IrAdsInit.addInterstitialAd(adsInit, "IRAds_Default_Interstitial_Ad", floors(R.array.ad_units_default_interstitial))
        IrAdsInit.addInterstitialAd(adsInit, "goals", floors(R.array.ad_units_goals_interstitial))
        IrAdsInit.addRewardedInterstitialAd(adsInit, "goals", floors(R.array.ad_units_goals_rewarded))
        IrAdsInit.addBannerAd(adsInit, "goals", floors(R.array.ad_units_goals_banner))
        IrAdsInit.addInlineAd(adsInit, "goals", AdStrategy.Standard.Basic(getString(R.string.ad_unit_goals_inline)))
        IrAdsInit.addInlineAd(adsInit, "home", AdStrategy.Standard.Basic(getString(R.string.ad_unit_home_inline)))
        IrAdsInit.addAppOpenAd(adsInit, "IRAds_Default_App_Open_Ad", floors(R.array.ad_units_default_app_open))
        AppOpenStartupAction(adsInit, adsInit).invoke()
    }

    /** A placement's floors from its ad unit ids in `ad_units.xml`: high, mid and no floor. */
    private fun floors(@ArrayRes adUnits: Int) = resources.getStringArray(adUnits).let { (high, mid, no) ->
        AdStrategy.Standard.Extended(adUnitId = no, groupName = mid, groupIndexName = high)
    }
}
