/*
 * Runs one step of a goal-creation flow where the user picks one of two mutually exclusive
 * options, paid or premium, optionally unlocked by watching a rewarded ad. The recurrence type
 * read from the launching intent sets every text on the screen and is passed forward to the amount
 * step and back to the goal screen. Each option click updates both the binding and the view model,
 * and LiveData observers registered in onCreate react to view model changes. requestAndShowAd,
 * AdListener2 and onPause share rewardEarned and loadingDialog: the flag is cleared before each ad
 * and set only by the reward callback, which onAdClosed then reads.
 */
package com.lanvato.fiftytwoweeks.presentationv2.goaltype

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import model.AdMode
import analytics.Analytics
import base.BaseBindingActivity
import app.bottomsheet.RecommendationBottomSheet
import com.google.android.gms.ads.rewarded.RewardItem
import com.lanvato.fiftytwoweeks.R
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.databinding.ActivityProgressTypeBinding
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import progression.ActionEventObserver
import progression.BannerStateObserver
import progression.LoadingDialogFragment
import progression.ToggleStateObserver
import progression.ToggleUpdateObserver
import progression.UnlockResultObserver
import reporting.ErrorReporter
import ads.rewarded.RewardedAdListener
import ads.rewarded.RewardedAdManager
import app.snackbar.CustomSnackbarHelper
import status.BannerStatus
import status.ToggleStatus
import viewmodel.BannerState
import viewmodel.GoalDetailViewModel
import viewmodel.ToggleState
import viewmodel.UnlockResult

class ProgressionTypeActivity : BaseBindingActivity<ActivityProgressTypeBinding>(ActivityProgressTypeBinding::inflate) {

    /**
     * Back goes to the goal screen with the same recurrence type and finishes this step, rather
     * than popping the back stack.
     */
    override fun onBackPressed() {
        val intent = GoalActivityV2.IntentFactory.createIntent(this, goalRecurrenceType)
        startActivity(intent)
        finish()
    }

    /**
     * Resolved lazily through Koin; the ad listener logs UI failures here.
     */
    val reporter: ErrorReporter by inject()

    var rewardEarned = false
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; the callback is empty, so the result is ignored.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }

    /**
     * Renamed so the generated getter does not clash on the JVM with the explicit getViewModel()
     * below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: GoalDetailViewModel by viewModel()

    fun getViewModel(): GoalDetailViewModel {
        return viewModel
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned at the start of onCreate; the toolbar, texts, navigation and Back all read it
     * afterwards.
     */
    lateinit var goalRecurrenceType: GoalRecurrenceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The caller must put a GoalRecurrenceType under this key; a missing or other-typed extra
        // makes this cast throw.
        goalRecurrenceType = intent.getSerializableExtra("goalRecurrenceType") as GoalRecurrenceType

        setSupportActionBar(findViewById(R.id.main_toolbar))
        if (supportActionBar != null) {
            binding.toolbarTitle.text = getString(goalRecurrenceType.strResTitleNewGoal)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_grey)
        }

        with(binding) {
            // The binding starts with neither option selected; the restore step below only sets
            // view model state.
            this.setIsPaid(false)
            this.setIsPremium(false)

            progressTypeTitle.text = getString(goalRecurrenceType.strTitleProgressType)
            progressiveDescription.text = getString(goalRecurrenceType.strResDescriptionProgressive)
            constantDescription.text = getString(goalRecurrenceType.strResDescriptionConstant)

            adsIcon.apply {
                // The icon shown depends only on activityHost.isPremium().
                if (activityHost.isPremium()) {
                    setImageResource(R.drawable.ic_ads_premium)
                }else{
                    setImageResource(R.drawable.ic_ads)
                }
            }

            // Paid and premium are kept mutually exclusive in both the binding and the view model
            // before observers are notified.
            paidOption.setOnClickListener {
                setIsPaid(true)
                setIsPremium(false)
                viewModel.paidIsActive = true
                viewModel.premiumIsActive = false
                viewModel.notifyToggleUpdate()
            }
            premiumOption.setOnClickListener {
                setIsPremium(true)
                setIsPaid(false)
                viewModel.paidIsActive = false
                viewModel.premiumIsActive = true
                viewModel.notifyToggleUpdate()
            }

            watchAdButton.setOnClickListener { requestAndShowAd() }
            continueButton.setOnClickListener {
                resultLauncher.launch(
                    Intent(this@ProgressionTypeActivity, ValueToSaveActivityV2::class.java).putExtra("goalRecurrenceType", goalRecurrenceType)
                )
                // The amount step's Back opens this step again, as each step opens the one before.
                finish()
            }

            // The activity is the lifecycle owner, so these observers only get updates while it is
            // active and are removed when it is destroyed.
            getViewModel().toggleState.observe(this@ProgressionTypeActivity, ToggleStateObserver(this@ProgressionTypeActivity))
            getViewModel().toggleUpdate.observe(this@ProgressionTypeActivity, ToggleUpdateObserver(this@ProgressionTypeActivity))
            getViewModel().bannerState.observe(this@ProgressionTypeActivity, BannerStateObserver(this@ProgressionTypeActivity))
            getViewModel().unlockResult.observe(this@ProgressionTypeActivity, UnlockResultObserver)
            getViewModel().actionEvent.observe(this@ProgressionTypeActivity, ActionEventObserver(this@ProgressionTypeActivity))

            // Uses the same "goals" placement as the rewarded ad manager in requestAndShowAd.
            bannerView.loadInlineBanner(activityHost,"goals")


        }

        // Restore the toggles from the stored status
        with(getViewModel()) {
            // A stored Premium status sets premiumIsActive and a Paid status sets paidIsActive;
            // any other status gives None, and an exception from the repository becomes
            // ToggleState.Error instead of crashing onCreate.
            mutableToggleState.value = try {
                when (repository.getToggleStatus()) {
                    is ToggleStatus.Premium -> {
                        premiumIsActive = true
                        notifyToggleUpdate()
                        ToggleState.Premium
                    }
                    is ToggleStatus.Paid -> {
                        paidIsActive = true
                        notifyToggleUpdate()
                        ToggleState.Paid
                    }
                    else -> ToggleState.None
                }
            } catch (e: Exception) {
                ToggleState.Error(e)
            }
        }

        with(getViewModel()) {
            // The when has no else, so Visible and Hidden are the only statuses it maps; an
            // exception is published as BannerState.Error.
            mutableBannerState.value = try {
                when (repository.getBannerStatus()) {
                    is BannerStatus.Visible -> BannerState.Visible
                    is BannerStatus.Hidden -> BannerState.Hidden
                }
            } catch (e: Exception) {
                BannerState.Error(e)
            }
        }
    }

    /**
     * Selects paid and deselects premium on the given activity's binding; the ad listener calls it
     * once a reward was earned.
     */
    fun resetToggles(activity: ProgressionTypeActivity) {
        with(activity.binding) {
            this.setIsPaid(true)
            this.setIsPremium(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The close icon in the toolbar opens a recommendation bottom sheet instead of
                // leaving the screen.
                val addDialog: DialogFragment = RecommendationBottomSheet(null)
                addDialog.show(supportFragmentManager, "dialog")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class AdListener2(private val activity: ProgressionTypeActivity) : RewardedAdListener {
        override fun onAdClosed() {
            // State loss is allowed because the ad may close while this activity is not in a
            // resumed state.
            activity.loadingDialog?.dismissAllowingStateLoss()

            // Read from the outer activity; it is true only if onUserEarnedReward ran after the
            // latest requestAndShowAd reset it to false.
            if (rewardEarned) {
                activity.getViewModel().paidIsActive = true
                activity.getViewModel().premiumIsActive = false
                activity.getViewModel().notifyToggleUpdate()
                resetToggles(this@ProgressionTypeActivity)
                val congratsSnackbar = CustomSnackbarHelper().apply {
                    iconResId = R.drawable.ic_check_ring_round
                    message = activity.getString(R.string.const_value_enabled)
                    duration = 2500
                }
                congratsSnackbar.showCustomSnackbar(activity.binding.coordinator)
            }
        }

        override fun onNotLoaded() {
            // Deferred until the lifecycle is at least CREATED, and wrapped in runCatching so a
            // failure while dismissing the dialog or showing the snackbar is reported rather than
            // thrown.
            activity.lifecycleScope.launchWhenCreated {
                runCatching {
                    activity.loadingDialog?.dismiss()
                    val congratsSnackbar = CustomSnackbarHelper().apply {
                        iconResId = R.drawable.ic_ad
                        message = activity.getString(R.string.fail_on_load_ad)
                        duration = 2500
                    }
                    congratsSnackbar.showCustomSnackbar(activity.binding.coordinator)
                }.onFailure {
                    activity.reporter.log(it)
                }
            }
        }

        /**
         * Runs before onAdClosed in the flow above: it sets the flag that onAdClosed checks, and
         * publishes Success or Failure from saveReward to the unlockResult observer.
         */
        override fun onUserEarnedReward(item: RewardItem) {
            Analytics.getInstance().logEvent(
                null, "REWARDED_CONSTANT_WATCHED"
            )
            activity.rewardEarned = true
            activity.getViewModel().mutableUnlockResult.value = try {
                activity.getViewModel().repository.saveReward()
                UnlockResult.Success
            } catch (e: Exception) {
                UnlockResult.Failure(e)
            }
        }
    }

    /**
     * Shows a non-cancelable loading dialog, clears rewardEarned, then waits 3000 ms before
     * creating a cached-mode ad manager and showing the ad with a listener bound to this activity.
     */
    fun requestAndShowAd() {
        val activity = this@ProgressionTypeActivity
        loadingDialog = LoadingDialogFragment().apply {
            isCancelable = false
        }
        loadingDialog?.show(supportFragmentManager, "loading ad dialog")
        rewardEarned = false



        // Launched in lifecycleScope, so if the activity is destroyed during the delay the
        // coroutine is cancelled and no ad is requested.
        lifecycleScope.launch {
            delay(3000)
            val adManager = RewardedAdManager("goals" , AdMode.CachedMode, activityHost.activity)
            adManager.showRewardedAd2(activityHost.activity, AdListener2(activity))
        }
    }

    override fun onPause() {
        super.onPause()

        // Dismisses a still-visible loading dialog so it is not left on screen while another
        // activity, such as the ad, covers this one.
        if (loadingDialog != null && loadingDialog?.isVisible == true)
            loadingDialog?.dismissAllowingStateLoss()
    }

}
