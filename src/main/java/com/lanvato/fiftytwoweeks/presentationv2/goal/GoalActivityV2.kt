/*
 * Hosts the screen for creating a goal of one recurrence type. onCreate reads the recurrence type
 * and the animation flag from the extras that IntentFactory writes, then sets up the toolbar, the
 * optional animation, the banner, the button and the input listeners. It wires four LiveData
 * streams of the view model to handler objects that each receive this activity, then loads the
 * detail model once and publishes the outcome as a view state. Back and the toolbar's up button
 * leave by different paths: back shows goals and saves, while up opens a bottom sheet.
 */
package com.lanvato.fiftytwoweeks.presentationv2.goal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.emoji2.text.k_2
import auth.BaseActivity
import app.bottomsheet.RecommendationBottomSheet
import com.lanvato.fiftytwoweeks.R
import app.goal3.GoalRecurrenceType
import databinding.ContentLayoutBinding
import detail.GoalDetailResult
import app.goal.GoalAnimatorListener
import app.goal.GoalEnabledHandler
import app.goal.GoalNavigationHandler
import app.goal.GoalResultHandler
import app.goal.GoalStateHandler
import app.goal.GoalTextWatcher
import onboarding.ButtonClickListener
import viewmodel.GoalEffect
import viewmodel.GoalViewModel
import viewmodel.GoalViewState

class GoalActivityV2 : BaseActivity<ContentLayoutBinding>(ContentLayoutBinding::inflate) {

    /**
     * Read from the intent in onCreate and false unless the launcher passed true.
     */
    private var showAnimation: Boolean = false
    /**
     * Assigned in onCreate, and reading it before then throws because it is lateinit.
     */
    lateinit var goalRecurrenceType: GoalRecurrenceType
    /**
     * Gives the generated getter a JVM name distinct from the public getViewModel below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: GoalViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        k_2.k(this, GoalViewModel::class)
    }

    /**
     * Lets code holding this activity reach the lazily created view model.
     */
    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing, since null cannot become the non-null type;
        // createIntent always sets it.
        goalRecurrenceType = intent.getSerializableExtra(
            "goalRecurrenceType"
        ) as GoalRecurrenceType
        showAnimation = intent.getBooleanExtra("showAnimation", false)

        setSupportActionBar(findViewById(R.id.main_toolbar))

        // Runs only if an action bar exists; the title goes into the layout's own text view, so
        // the built-in title is hidden.
        supportActionBar?.run {
            binding.textView.setText(goalRecurrenceType.strResTitleNewGoal)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_grey)
        }

        val isMonth = goalRecurrenceType == GoalRecurrenceType.MONTHLY
        // The animation plays only for a monthly goal opened with showAnimation true while the
        // user is not premium. Only the second ad screen asks for it.
        val needsShowAnimation = showAnimation && isMonth && !getActivityHost().isPremium()

        // For example, a weekly goal opened with showAnimation true keeps the view gone.
        binding.animationView.visibility = if (needsShowAnimation) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (needsShowAnimation) binding.animationView.playAnimation()

        // Listens to the animator of the view's Lottie drawable
        binding.animationView.addAnimatorListener(GoalAnimatorListener(this))

        binding.bannerView.loadInlineBanner(getActivityHost(), "goals")

        binding.button.setOnClickListener(ButtonClickListener(this, 4))

        binding.input.addTextChangedListener(GoalTextWatcher(this))

        viewModel.run {
            resultLiveData.observe(this@GoalActivityV2, GoalResultHandler(this@GoalActivityV2))
            stateLiveData.observe(this@GoalActivityV2, GoalStateHandler(this@GoalActivityV2))
            navigationLiveData.observe(this@GoalActivityV2, GoalNavigationHandler(this@GoalActivityV2))
            enabledLiveData.observe(this@GoalActivityV2, GoalEnabledHandler(this@GoalActivityV2))

            // Success carries the loaded value and Empty maps to the empty state, while any
            // exception from load becomes an Error state instead of escaping onCreate.
            viewStateLiveData.setValue(
                try {
                    detailViewModel.load().let { result ->
                        when (result) {
                            is GoalDetailResult.Success -> GoalViewState.Success(result.value)
                            is GoalDetailResult.Empty -> GoalViewState.Empty
                        }
                    }
                } catch (e: Exception) {
                    GoalViewState.Error(e)
                }
            )
        }
    }

    override fun onBackPressed() {
        // super is never called, so back does not finish the activity here; it shows goals, then
        // publishes the save as a Success or Error effect, so a failed save does not throw.
        getActivityHost().showGoals()
        viewModel.effectLiveData.setValue(
            try {
                viewModel.detailViewModel.save()
                GoalEffect.Success
            } catch (e: Exception) {
                GoalEffect.Error(e)
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button, shown as a close icon, opens the recommendation sheet instead of
        // navigating up, and true marks the event handled.
        return if (item.itemId == android.R.id.home) {
            RecommendationBottomSheet(null).show(supportFragmentManager, "dialog")
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    object IntentFactory {

        /**
         * showAnimation defaults to false, so callers that omit it get no animation.
         */
        fun createIntent(context: Context, goalRecurrenceType: GoalRecurrenceType, showAnimation: Boolean = false): Intent {
            return Intent(context, GoalActivityV2::class.java).apply {
                putExtra("goalRecurrenceType", goalRecurrenceType)
                // Set even when false, so the key is always present; the monthly flow that
                // passed the second ad sets it.
                putExtra("showAnimation", showAnimation)
            }
        }
    }
}
