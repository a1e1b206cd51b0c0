/*
 * Lets the user choose a weekly or monthly goal and routes them to the goal screen. Weekly goes
 * straight to GoalActivityV2 and closes this screen. Monthly first checks the connection in a
 * coroutine; if offline, InternetCheckActivity opens through goalLauncher, and a RESULT_OK result
 * retries the monthly path. Monthly then proceeds directly only when AdDisplayManager.canSkipAds
 * is true; otherwise StepZeroDialog is shown with this activity as its StepZeroView. A reward
 * earned during the rewarded ad leads, once the ad closes, to SecondAdActivity.
 */
package com.lanvato.fiftytwoweeks.presentationv2.stepzero

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.sdk.core.formats.rewarded.listener.RewardedAdCallback
import ads.sdk.core.manager.AdDisplayManager
import ads.sdk.core.manager.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import connectivity.checkConnection
import kotlinx.coroutines.launch
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.StepZeroBinding
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.presentation.views.HowItWorksActivity
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.internetcheck.InternetCheckActivity
import com.lanvato.fiftytwoweeks.presentationv2.secondad.activity.SecondAdActivity
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.dialog.StepZeroDialog
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.dialog.StepZeroView

class StepZeroActivity : AppCompatActivity() , StepZeroView {

    private lateinit var binding: StepZeroBinding

    /**
     * Created on first use rather than at construction, so getInstance receives an activity that
     * is already running.
     */
    private val adsInstance by lazy {
        AdDisplayManager.getInstance(this)
    }
    /**
     * Set only by onUserEarnedReward and read in onAdClosed; nothing resets it, so it stays true
     * for later ads shown by this instance.
     */
    private var rewardEarned = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later throws.
     */
    private val goalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onGoalResult(result)
    }

    /**
     * Only MONTHLY can be held back by ads; every other recurrence type opens the goal screen and
     * finishes.
     */
    private fun navigateToGoal(recurrenceType: GoalRecurrenceType) {
        if (recurrenceType == GoalRecurrenceType.MONTHLY) {
            if (AdDisplayManager.canSkipAds(this)) {
                startActivity(GoalActivityV2.IntentFactory.createIntent(this, recurrenceType))
                finish()
            } else {
                // The activity stays open here, so the dialog can later call showRewardedAd on it.
                StepZeroDialog(this).show(this.supportFragmentManager)
            }
        } else {
            startActivity(GoalActivityV2.IntentFactory.createIntent(this, recurrenceType))
            finish()
        }
    }

    private fun openAboutChallenge() {
        startActivity(
            Intent(this, HowItWorksActivity::class.java)
        )
    }

    private fun setupClickListeners() {
        binding.weeklyOption.optionButton.setOnClickListener {
            navigateToGoal(GoalRecurrenceType.WEEKLY)
        }

        binding.monthlyOption.optionButton.setOnClickListener {
            onCheckConnectionClick(it)
        }

        binding.aboutChallenge.setOnClickListener {
            openAboutChallenge()
        }
    }

    // Monthly goals need a connection; otherwise the internet check screen is opened first
    private fun onCheckConnectionClick(view: View) {
        // lifecycleScope cancels this coroutine if the activity is destroyed before the check
        // completes.
        lifecycleScope.launch {
            if (this@StepZeroActivity.checkConnection()) {
                navigateToGoal(GoalRecurrenceType.MONTHLY)
            } else {
                val intent = Intent(this@StepZeroActivity, InternetCheckActivity::class.java)
                // The result goes to onGoalResult, which retries the monthly path.
                goalLauncher.launch(intent)
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarStepZero
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_grey)
    }

    private fun onGoalResult(result: ActivityResult) {
        // Any other code, such as RESULT_CANCELED after the user backs out of the check screen,
        // leaves the user here to choose again.
        if (result.resultCode == RESULT_OK) {
            navigateToGoal(GoalRecurrenceType.MONTHLY)
        }
    }

    private fun loadNativeAd() {
        val adView = findViewById<NativeAdView>(R.id.adView)
        NativeAdLoader.loadNativeAd(adView, true, null)
    }

    override fun showRewardedAd() {
        // Trace: reward granted, then ad closed, so SecondAdActivity opens. If the ad closes
        // without a reward, or fails, nothing happens and the user stays here.
        adsInstance.showRewardedAd(object : RewardedAdCallback {
            override fun onAdShown() {}

            override fun onUserEarnedReward(item: RewardItem) {
              rewardEarned = true
            }

            override fun onAdClosed() {
              if (rewardEarned) {
                loadRewardAdUnlockCards()
              }
            }

            override fun onAdFailed() {}
        })
    }

    private fun loadRewardAdUnlockCards() {
        val intent = SecondAdActivity.createIntent(this)
        startActivity(intent)
        // finish removes this screen, so back from SecondAdActivity does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StepZeroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupClickListeners()
        loadNativeAd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returning true consumes the close icon, so no default up navigation runs and
                // this activity is not finished here.
                adsInstance.showInterstitial(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad manager receives this activity's resume and stop events to stay in step with its
        // lifecycle.
        adsInstance.onResume()
    }

    override fun onStop() {
        super.onStop()
        adsInstance.onStop()
    }
}
