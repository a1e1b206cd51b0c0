/*
 * Runs the start screen on top of BaseStartActivity. When syncAndNavigate is called, it counts an
 * app open, refreshes the goal repository and publishes the outcome. It then copies the
 * fetch_data_from config number into default shared preferences and opens MainActivity with a
 * fade, finishing itself.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.preference.PreferenceManager
import androidx.emoji2.text.k_2
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity
import config.AppConfig
import ads.rewarded.AdLogger
import goal.GoalEffect
import goal.GoalViewModel
import app.prefs4.AppPrefsStore
import start.BaseStartActivity

class StartActivity : BaseStartActivity() {
    private val goalViewModel: GoalViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { k_2.k(this, GoalViewModel::class) }

    private val consentWizard: AppPrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdLogger.getKoin(this).get(null, AppPrefsStore::class, null)
    }

    /**
     * Evaluated once on first use; the splash is skipped whenever startSettings reports it
     * disabled.
     */
    private val displayWizardOnStart: Boolean by lazy {
        !startSettings.isSplashEnabled()
    }

    override fun onPrepare() {

    }

    override fun isSplashSkipped(): Boolean {
        return displayWizardOnStart
    }

    override fun syncAndNavigate() {
        consentWizard.incrementOpenCount()

        // Publishes whether refreshing the goals succeeded
        val goalState = goalViewModel.state
        // Any Exception from refresh is caught and wrapped, so the navigation below runs whether
        // or not the refresh succeeded.
        val result = try {
            goalViewModel.repository.refresh()
            GoalEffect.Success
        } catch (e: Exception) {
            GoalEffect.Failure(e)
        }
        goalState.setValue(result)

        val defaultLocalInt = AppConfig.instance().getNumber("fetch_data_from").toInt()
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        editor.putInt("fetchDataFrom", defaultLocalInt)
        editor.apply()

        val mainViewIntent = Intent(this, MainActivity::class.java)
        startActivity(mainViewIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing removes the start screen, so pressing back in MainActivity does not return
        // here.
        finish()
    }
}
