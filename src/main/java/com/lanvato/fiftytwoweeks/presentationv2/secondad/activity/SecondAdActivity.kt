/*
 * Shows a rewarded ad as the way to continue to the monthly goal screen, with a premium purchase
 * as the alternative. A rewarded ad is requested when the screen opens and again on each tap of
 * the watch button. The rewardEarned flag links two callbacks: onUserEarnedReward sets it, and
 * onAdClosed reads it to decide whether to open GoalActivityV2 and finish. Back and the toolbar
 * close icon show an InterstitialAdDialog built with this activity, and only onExitConfirmed
 * finishes the screen. Resume and stop are forwarded to AdDisplayManager.
 */
package com.lanvato.fiftytwoweeks.presentationv2.secondad.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.rewarded.RewardItem
import com.lanvato.fiftytwoweeks.R
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.databinding.SecondAdBinding
import com.lanvato.fiftytwoweeks.ui.exit.dialog.AdListener
import com.lanvato.fiftytwoweeks.ui.exit.dialog.InterstitialAdDialog
import com.lanvato.fiftytwoweeks.presentation.views.PremiumActivity
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import ads.sdk.core.manager.AdDisplayManager
import ads.sdk.core.formats.rewarded.listener.RewardedAdCallback

class SecondAdActivity : AppCompatActivity(), AdListener {

    /**
     * Lazy, so the manager is obtained with the activity as context only on first use.
     */
    private val adsInstance by lazy { AdDisplayManager.getInstance(this) }

    private lateinit var binding: SecondAdBinding
    /**
     * Never reset. Once a reward is earned, any later ad close opens the goal screen.
     */
    private var rewardEarned = false

    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, SecondAdActivity::class.java)
    }

    /**
     * Asks AdDisplayManager to show a rewarded ad, with callbacks that drive navigation.
     */
    private fun loadRewardedAd() = with(adsInstance) {
        showRewardedAd(object : RewardedAdCallback {
            override fun onAdShown() {
            }

            override fun onAdFailed() {
            }

            override fun onAdClosed() {
                // Closing the ad before the reward is granted leaves the user on this screen to
                // try again.
                if (rewardEarned) {
                    val intent =
                        GoalActivityV2.IntentFactory.createIntent(
                            this@SecondAdActivity,
                            GoalRecurrenceType.MONTHLY,
                            true
                        )
                    startActivity(intent)
                    finish()
                }

                // Runs whether or not the reward was earned.
                binding.rewardView.cancelAnimation()
            }

            override fun onUserEarnedReward(reward: RewardItem) {
                rewardEarned = true
            }
        })
    }

    private fun setupAdButtons() {
        // Requested here so an ad is shown as soon as the screen is set up, before any tap.
        loadRewardedAd()
        binding.buttonWatchAd.setOnClickListener(::onEarnButtonClick)
        binding.buttonPremium.setOnClickListener(::openPremium)
    }

    private fun onEarnButtonClick(view: View) {
        loadRewardedAd()
    }

    private fun openPremium(view: View) {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close_grey)
        }
    }

    override fun onBackPressed() {
        // Back does not finish the activity. Leaving happens only through onExitConfirmed.
        showInterstitial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecondAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupAdButtons()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showInterstitial()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        adsInstance.onResume()
    }

    override fun onStop() {
        super.onStop()
        adsInstance.onStop()
    }

    private fun showInterstitial() {
        val interstitialDialog = InterstitialAdDialog(this)
        with(interstitialDialog) {
            showDialog(supportFragmentManager)
        }
    }

    /**
     * AdListener callback that finishes the activity.
     */
    override fun onExitConfirmed() {
        finish()
    }
}
