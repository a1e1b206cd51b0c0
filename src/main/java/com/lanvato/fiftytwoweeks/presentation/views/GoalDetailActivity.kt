/*
 * Shows one savings goal as a list of weekly deposits and lets the user mark each week paid or
 * unpaid. The goal arrives as a parcel in the launching intent; its id builds a GoalSource and
 * then a GoalDetailViewModel, whose week-list state feeds the adapter and the progress header. A
 * week tap flows from the adapter through onWeekClick into toggleDeposit, which changes the week,
 * persists it through the view model, updates counters and trackers, and re-sorts the list. The
 * goal must be loaded before the view model is built, and the observer must be attached before
 * loadWeekGoals runs.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.model.GoalFirebase
import com.lanvato.fiftytwoweeks.data.model.Resource
import com.lanvato.fiftytwoweeks.data.model.WeekGoal
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.data.preferences.counter.CounterStore
import com.lanvato.fiftytwoweeks.data.source.remote.goal.GoalSource
import com.lanvato.fiftytwoweeks.databinding.ActivityGoalDetailBinding
import com.lanvato.fiftytwoweeks.domain.goal.tracking.DepositTracker
import com.lanvato.fiftytwoweeks.domain.goal.tracking.WeekTracker
import com.lanvato.fiftytwoweeks.domain.goal.tracking.WithdrawTracker
import com.lanvato.fiftytwoweeks.ui.adapter.WeekDepositListener
import com.lanvato.fiftytwoweeks.ui.adapter.WeekGoalAdapter
import com.lanvato.fiftytwoweeks.ui.base.BaseActivity
import com.lanvato.fiftytwoweeks.util.GoalCalculator
import com.lanvato.fiftytwoweeks.util.WeekGoalUtils
import com.lanvato.fiftytwoweeks.presentation.dialogs.DepositHelpDialog
import com.lanvato.fiftytwoweeks.presentation.dialogs.GoalFinishedDialog
import lib.ads.core.display.AdDisplayManager
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * Registered with the adapter as its WeekDepositListener, so taps on week rows come back through
 * onWeekClick.
 */
class GoalDetailActivity : BaseActivity<ActivityGoalDetailBinding>(ActivityGoalDetailBinding::inflate),
    WeekDepositListener {

    private val counterStore by inject<CounterStore>()
    private val sharedPref by inject<SharedPrefs>()
    private val analytics by inject<FirebaseAnalytics>()
    private val adsInstance by lazy { AdDisplayManager.getInstance(this) }

    private val weekAdapter by lazy { WeekGoalAdapter(this) }

    private val weekTracker by inject<WeekTracker>()

    private val depositTracker by inject<DepositTracker>()

    private val withdrawTracker by inject<WithdrawTracker>()

    /**
     * Set in loadGoalFromIntent and replaced in onRestoreInstanceState, which runs after onCreate,
     * so a recreated screen ends up with the saved copy rather than the intent's.
     */
    private lateinit var goalFirebase: GoalFirebase

    private lateinit var goalDetailVm: GoalDetailViewModel

    /**
     * Null until setupViewModel runs, and stays null when the goal has no id.
     */
    private var goalSource: GoalSource? = null

    /**
     * Holds the last non-empty list from the view model, in load order; it stays empty until the
     * first load, and updateHeader returns early while it is.
     */
    private var weekGoals: List<WeekGoal> = arrayListOf()

    /**
     * Counts paid weeks in weekGoals, so toggleDeposit sets the tapped week's paid flag before
     * calling here; the argument is only checked for null. On completion it stamps the current
     * time, shows the finished dialog with the goal total and logs an event.
     */
    private fun completeGoalIfFinished(integer: Int?) {
        val totalWeeks = goalFirebase.goalRecurrenceType.yearlyIterations
        // Completion is keyed to the count of paid weeks. With 52 yearly iterations, the goal
        // completes once all 52 weeks are paid.
        if (integer != null && weekGoals.count { it.paid == true } == totalWeeks) {
            goalFirebase.setGoalCompleted(Calendar.getInstance().time)
            showFinishedDialog(goalFirebase.total)
            Firebase.analytics.logEvent("END_GOAL_DEPOSIT_UPDATED", null)
        }
    }

    /**
     * The isFinishing check skips showing the dialog once the activity is closing.
     */
    private fun showDeleteDialog() {
        val builder =
            MaterialAlertDialogBuilder(this).setMessage(R.string.goal_detail_alert_delete_goal)
                .setPositiveButton(
                    R.string.goal_detail_alert_yes
                ) { di, i -> deleteGoal(di, i) }
                .setNegativeButton(
                    R.string.goal_detail_alert_cancel
                ) { dialog, i -> doNothing(dialog, i) }
        val alert = builder.create()
        if (!isFinishing) {
            alert.show()
        }
    }

    /**
     * A goal without an id is not deleted, but the screen closes either way.
     */
    private fun deleteGoal(di: DialogInterface, i: Int) {
        goalFirebase.id?.let {
            goalDetailVm.deleteGoalAndCancelAlarm(applicationContext, it)
        }
        finish()
    }

    private fun doNothing(dialog: DialogInterface, i: Int) {}

    /**
     * Order matters: the goal must be read before the view model can be built from its id, and the
     * observer must be attached before loadWeekGoals so the first state reaches onWeeksLoaded.
     */
    private fun loadGoalFromIntent() {
        try {
            goalFirebase = intent.getParcelableExtra("goal_firebase")!!
        } catch (e: Exception) {
            Log.e("GoalError", e.message.toString())
        }
        binding.titleGoal.text = goalFirebase.name
        goalFirebase.id?.let {
            // An existing current goal id is kept; only an empty preference takes this goal's id.
            if (sharedPref.currentGoalId == null) {
                sharedPref.currentGoalId = it
            }
        }
        setupRecyclerView()
        setupViewModel()
        observeViewModel()
        goalDetailVm.loadWeekGoals()
        adsInstance.showBanner(binding.adContainer, this)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.adapter = weekAdapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_close_grey)
        }
    }

    /**
     * The viewModels delegate is lazy, so the factory runs only on first access below, and a
     * retained view model from before a configuration change is reused without calling it.
     */
    private fun setupViewModel() {
        goalSource = goalFirebase.id?.let { GoalSource(get(), it) }
        val viewModel: GoalDetailViewModel by viewModels {
            GoalDetailViewModel.Factory(goalSource!!, get(), get())
        }
        goalDetailVm = viewModel
    }


    /**
     * Runs only for weeks with a number: while negative_feedback_count is 0 it bumps week_count,
     * otherwise week_feedback_count, and it always sets show_dialog.
     */
    private fun updateFeedbackCounters(goal: WeekGoal) {
        goal.week?.let {
            if (counterStore.getInt("negative_feedback_count", 0) == 0) {
                counterStore.increment("week_count", 0, 1)
            } else {
                counterStore.increment("week_feedback_count", 0, 1)
            }
            counterStore.putBoolean("show_dialog", true)
        }
    }

    private fun observeViewModel() {
        goalDetailVm.weekGoalsState().observe(this) { response ->
            onWeeksLoaded(response)
        }
    }

    /**
     * The spinner is hidden only when a non-empty list arrives; an empty result keeps the previous
     * list and leaves any spinner showing.
     */
    private fun onWeeksLoaded(response: Resource) {

        if (response.isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        }
        if (response.data.isNotEmpty()) {
            weekGoals = response.data
            binding.progressBar.visibility = View.GONE
            weekAdapter.setItems(weekGoals)
            updateHeader()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        loadGoalFromIntent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_goal_detail, menu)
        // Posting defers the lookup of the overflow view to a later main-thread message, after the
        // inflated menu has been attached.
        Handler().post {
            showOverflowMenu()
        }
        return true
    }

    private fun showOverflowMenu() {
        val viewItem = findViewById<View>(R.id.overflow)
        val shouldShow = sharedPref.shouldShowMenuTutorial()
        if (viewItem != null && shouldShow) {
            goalDetailVm.showMenuTutorial(this, viewItem)
        }
    }

    /**
     * The goal is read before super, under the same key that onSaveInstanceState writes.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        goalFirebase = savedInstanceState.getParcelable("SAVE_GOAL_FIREBASE")!!
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("SAVE_GOAL_FIREBASE", goalFirebase)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit_name -> {
                launchWithGoal(Intent(this, EditGoalActivity::class.java))
                true
            }

            R.id.menu_settings -> {
                showSettingsDialog()
                true
            }

            R.id.menu_delete -> {
                showDeleteDialog()
                true
            }

            // Without a started app this opens the intro and finishes; otherwise it only shows an
            // interstitial and the screen stays open.
            android.R.id.home -> {
                if (!sharedPref.isAppStarted()) {
                    goToIntro()
                } else {
                    adsInstance.showInterstitial(true)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Uses the same "goal_firebase" key that loadGoalFromIntent reads, so the started screen
     * receives this goal.
     */
    private fun launchWithGoal(intent: Intent) {
        intent.putExtra("goal_firebase", goalFirebase)
        startActivity(intent)
    }

    /**
     * The radio buttons start from the stored preferences; Save writes them back and redraws the
     * header in the chosen percent mode, while Cancel stores nothing.
     */
    private fun showSettingsDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_settings, null)
        val rbDepositPercent = view.findViewById<RadioButton>(R.id.dialogPercentWeeks).apply {
            isChecked = sharedPref.radioWeeks
        }
        val rbGoalPercent = view.findViewById<RadioButton>(R.id.dialogPercentGoal).apply {
            isChecked = sharedPref.radioGoal
        }

        val builder = MaterialAlertDialogBuilder(this)
            .setView(view)
            .setPositiveButton(R.string.goal_detail_alert_save) { dialog, _ ->
                val d = dialog as androidx.appcompat.app.AlertDialog
                val deposit = d.findViewById<RadioButton>(R.id.dialogPercentWeeks)
                val goal = d.findViewById<RadioButton>(R.id.dialogPercentGoal)
                if (deposit != null && goal != null) {
                    sharedPref.radioWeeks = deposit.isChecked
                    sharedPref.radioGoal = goal.isChecked
                }
                updateHeader()
            }
            .setNegativeButton(R.string.goal_detail_alert_cancel) { dialog, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        if (!isFinishing) {
            alert.show()
        }
    }

    // Returns true when the week can't be toggled and the help dialog was shown instead.
    private fun handleOutOfOrderWeek(goal: WeekGoal): Boolean {
        val year = goal.week
        val totalWeeks = goalFirebase.goalRecurrenceType.yearlyIterations
        val hasCompleted = year == totalWeeks
        val shouldSkipCheck = goalFirebase.weeksRemaining == 0 && hasCompleted

        return if (!shouldSkipCheck) {
            if (goal.week != ((weekAdapter.getItems()[0].week)!! - 1)) {
                DepositHelpDialog().show(
                    supportFragmentManager,
                    "dialog"
                )
                true
            } else {
                false
            }
        } else {
            false
        }
    }


    /**
     * No dialog is shown when the total is null.
     */
    private fun showFinishedDialog(total: Double?) {
        val dialog = total?.let { GoalFinishedDialog(it) }
        dialog?.show(supportFragmentManager, "GoalFinishedDialog")
    }

    private fun goToIntro() {
        startActivity(Intent(this, IntroActivity::class.java))
        finish()
    }


    /**
     * Only the adapter gets the sorted list; weekGoals keeps its original order.
     */
    private fun refreshWeekList() {
        val sortedList = WeekGoalUtils.sortWeeks(weekGoals)
        weekAdapter.setItems(sortedList)
        updateHeader()
    }

    /**
     * Amounts and weeks remaining come from goalFirebase as it is at call time, not from the week
     * list.
     */
    private fun updateHeader() {
        if (weekGoals.isEmpty()) return
        val earned = goalFirebase.valueSaved
        val totalGoal = goalFirebase.total
        val weeksRemaining = goalFirebase.weeksRemaining

        // If formatting or the string lookup throws, the line is rebuilt with a total of 0.0 so
        // the earned amount still shows.
        try {
            val earnedText = GoalCalculator.formatCurrency(earned)
            val remainingText = GoalCalculator.formatCurrency(totalGoal)
            binding.goalHeader.progressValue.text =
                getString(R.string.item_goal_earned, earnedText, remainingText)
        } catch (e: Exception) {
            val earnedText = GoalCalculator.formatCurrency(earned)
            val remainingText = GoalCalculator.formatCurrency(0.0)
            binding.goalHeader.progressValue.text =
                getString(R.string.item_goal_earned, earnedText, remainingText)
        }

        // Week mode rounds to the nearest whole percent (37.5 becomes 38); amount mode draws the
        // raw value and truncates the label (37.9 shows 37).
        if (sharedPref.radioWeeks) {
            val factorProgress = GoalCalculator.weeksPercent(
                weeksRemaining,
                goalFirebase.goalRecurrenceType.yearlyIterations
            )
            val floorProgress = Math.round(factorProgress).toFloat()
            binding.goalHeader.progressCircle.setProgressAndAnimate(floorProgress)
            binding.goalHeader.percentText.text = getString(R.string.percent, floorProgress.toInt())
        } else {
            val factorProgress = GoalCalculator.progressPercent(earned, totalGoal)
            binding.goalHeader.progressCircle.setProgressAndAnimate(factorProgress)
            binding.goalHeader.percentText.text = getString(R.string.percent, factorProgress.toInt())
        }
        // Every branch sets each view's visibility because the same header views are reused on
        // every refresh.
        if (weeksRemaining == 0) {
            binding.goalHeader.progressCircle.setProgressTextVisibility(false)
            binding.goalHeader.goalFinishedLayout.visibility = View.VISIBLE
            binding.goalHeader.totalValue.text = GoalCalculator.formatCurrency(totalGoal)
            binding.goalHeader.progressValue.visibility = View.GONE
            binding.goalHeader.weekListHeader.visibility = View.GONE

        } else {
            binding.goalHeader.progressCircle.setProgressTextVisibility(true)
            binding.goalHeader.goalFinishedLayout.visibility = View.GONE
            binding.goalHeader.progressValue.visibility = View.VISIBLE
            binding.goalHeader.weekListHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Only withdrawals pass the out-of-order check; deposits are never refused.
     * withdraw_deposit_count is incremented on withdrawals and reset to 0 on deposits, so it
     * counts withdrawals since the last deposit. Counters and the list refresh run after both
     * branches unless the withdrawal was refused.
     */
    private fun toggleDeposit(goal: WeekGoal) {
        if (goal.paid == true) {
            if (handleOutOfOrderWeek(goal)) {
                return
            }
            // Mark the week as unpaid.
            goal.paid = false
            goalDetailVm.updateWeekGoal(goal)
            goalDetailVm.saveWithdraw(goalFirebase, goal)
            counterStore.increment("withdraw_deposit_count", 0)
            withdrawTracker.track(this)
        } else {
            // Mark the week as paid.
            goal.paid = true
            goalDetailVm.updateWeekGoal(goal)
            // The week number drives completion and both trackers.
            val year = goal.week!!

            completeGoalIfFinished(year)
            goalDetailVm.saveDeposit(goalFirebase, goal)
            depositTracker.track(this, year, goalFirebase.id)
            weekTracker.track(this, year)
            counterStore.putInt("withdraw_deposit_count", 0)
        }
        updateFeedbackCounters(goal)
        refreshWeekList()
    }


    /**
     * goToIntro already finishes this screen, and super.onBackPressed still runs afterwards in
     * both branches.
     */
    override fun onBackPressed() {
        if (!sharedPref.isAppStarted()) {
            goToIntro()
        } else {
            adsInstance.showInterstitial(true)
        }
        super.onBackPressed()
    }


    /**
     * Taps on goals with a null or empty id are ignored. The analytics event is logged even when
     * toggleDeposit refused the change and showed the help dialog.
     */
    override fun onWeekClick(weekGoal: WeekGoal, position: Int) {
        if (!goalFirebase.id.isNullOrEmpty()) {
            toggleDeposit(weekGoal)
            analytics.logEvent(
                "DEPOSIT_PROGRESS_UPDATED",
                null
            )
        }
    }
}
