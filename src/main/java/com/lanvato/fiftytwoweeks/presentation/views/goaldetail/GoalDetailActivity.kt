/*
 * Shows one savings goal as a list of paid and unpaid iterations, with a circular progress header
 * and menu actions to rename, configure or delete the goal. The goal comes in as the parcelable
 * extra "goal_firebase" and is kept across recreation under "SAVE_GOAL_FIREBASE".
 * GoalDetailViewModel loads the week goals, which are observed through GoalDetailLoadingObserver.
 * Row taps come back through onWeekGoalClicked, which flips the paid flag and saves it through the
 * view model. It then updates the counters kept in preferences, shows dialogs for chosen
 * iterations, and refreshes the adapter and the header from weekGoals. goalFirebase must be
 * assigned before anything else reads it.
 */
package com.lanvato.fiftytwoweeks.presentation.views.goaldetail

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewBindingActivity
import app.bottomsheet.GoalDetailBottomSheet
import app.bottomsheet.GoalFinishedBottomSheet
import app.bottomsheet.IncentiveDialog
import app.bottomsheet.RecommendationBottomSheet
import app.clicks.ViewClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity
import com.lanvato.fiftytwoweeks.presentation.views.IntroActivity
import databinding.ActivityGoalDetailBinding
import app.goaldetail.DeleteGoalListener
import app.goaldetail.DismissDialogListener
import app.goaldetail.GoalDetailLoadingObserver
import app.goaldetail.GoalDetailScreenContent
import app.goaldetail.GoalDetailViewModel
import app.goaldetail.GoalDetailViewModelFactoryLambda
import app.goaldetail.NotificationDialogObserver
import app.goaldetail.NullDialogListener
import app.goaldetail.ShowTutorialAction
import zf.CommonUtils
import app.goals.firestore.WeekGoalService
import app.goals.CurrencyFormatter
import helpers.sortPaidFirst
import app.ui.listeners.MultiDialogClickListener
import app.goal3.GoalFirebase
import app.goal3.GoalRecurrenceType
import app.goal3.WeekGoal
import notifications.flows.PermissionRequester
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.prefs3.AppPreferences
import app.storage.AppStorage
import app.settings.AppDependencies
import app.settings.ConfigPreferencesHolder
import weeklist.GoalWeekAdapter
import weeklist.WeekGoalClickListener
import java.util.Calendar
import java.util.Locale

/**
 * Implements WeekGoalClickListener, so the adapter, built with this activity, can send row taps to
 * onWeekGoalClicked.
 */
class GoalDetailActivity : BaseViewBindingActivity<ActivityGoalDetailBinding>(ActivityGoalDetailBinding::inflate), WeekGoalClickListener {

    /**
     * Holds the counters "withdraw_deposit_count", "week_count" and "week_feedback_count", and the
     * "show_dialog" flag, all written by onWeekGoalClicked.
     */
    private val counterStore: AppStorage by inject()
    val preferences: AppPreferences by inject()
    private val analytics: FirebaseAnalytics by inject()
    /**
     * Created on first access, which happens in onCreate when it is attached to the RecyclerView.
     */
    internal val goalAdapter: GoalWeekAdapter by lazy { GoalWeekAdapter(this, activityHost) }
    /**
     * Supplies the preferences, remote config and context used by the newsletter and
     * installed-package checks after a deposit.
     */
    private val newsletterTracker: AppDependencies by inject()
    /**
     * Its counters are read back to decide when the withdraw dialog is due.
     */
    private val withdrawTracker: ConfigPreferencesHolder by inject()

    lateinit var notificationsService: PermissionRequester

    /**
     * Starts empty, and updateProgress does nothing while it is empty. onWeekGoalClicked sorts
     * this list and submits it to the adapter.
     */
    var weekGoals: List<WeekGoal> = ArrayList()

    lateinit var goalFirebase: GoalFirebase
    lateinit var goalDetailViewModel: GoalDetailViewModel
    /**
     * Stays null for a goal without an id.
     */
    var weekGoalService: WeekGoalService? = null

    /**
     * Recomputes the header from goalFirebase's saved value, total and weeksRemaining. If
     * formatting the total throws, the text shows zero as the total instead.
     */
    fun updateProgress() {
        if (weekGoals.isEmpty()) return

        val valueSaved = goalFirebase.valueSaved
        val total = goalFirebase.total
        val weeksRemaining = goalFirebase.weeksRemaining

        try {
            binding.header.progressValue.text = getString(R.string.item_goal_earned, CurrencyFormatter.format(valueSaved), CurrencyFormatter.format(total))
        } catch (ex: Exception) {
            binding.header.progressValue.text = getString(R.string.item_goal_earned, CurrencyFormatter.format(valueSaved), CurrencyFormatter.format(0.0))
        }

        // The stored "percentWeeks" choice (default true) picks the percent basis: iterations done
        // against yearlyIterations, or value saved against total. The iteration percent is rounded
        // to a whole number, so 74.6 becomes 75.
        val percentWeeks = preferences.prefs.getBoolean("percentWeeks", true)

        if (percentWeeks) {
            val totalIterations = goalFirebase.goalRecurrenceType.yearlyIterations
            val progress = Math.round(CurrencyFormatter.iterationPercent(totalIterations, weeksRemaining)!!).toFloat()
            binding.header.progressBarCircle.setProgressAndAnimate(progress)
            binding.header.currentProgress.text = getString(R.string.percent, progress.toInt())
        } else {
            val progress = CurrencyFormatter.valuePercent(valueSaved, total)!!
            binding.header.progressBarCircle.setProgressAndAnimate(progress)
            binding.header.currentProgress.text = getString(R.string.percent, progress.toInt())
        }

        // Both branches set every affected view, so an undo on a finished goal brings back the
        // progress text and the list header.
        if (weeksRemaining == 0) {
            binding.header.progressBarCircle.setProgressTextVisibility(false)
            binding.header.goalFinishedLayout.visibility = View.VISIBLE
            binding.header.valueFinished.text = CurrencyFormatter.format(total)
            CommonUtils.hide(binding.header.progressValue)
            CommonUtils.hide(binding.header.weekListHeader)
        } else {
            binding.header.progressBarCircle.setProgressTextVisibility(true)
            CommonUtils.hide(binding.header.goalFinishedLayout)
            binding.header.progressValue.visibility = View.VISIBLE
            binding.header.weekListHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Users without "user_registered" go to IntroActivity and this activity finishes. Others
     * return to the goals screen through the host. In both cases the default back handling still
     * runs afterwards.
     */
    override fun onBackPressed() {
        if (!preferences.prefs.getBoolean("user_registered", false)) {
            val introActivity = Intent(this, IntroActivity::class.java)
            startActivity(introActivity)
            finish()
        } else {
            activityHost.showGoals()
        }
        super.onBackPressed()
    }

    /**
     * The later steps depend on goalFirebase having been read from the intent first: the title,
     * the first-goal id, the repository and the view model all use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationsService = PermissionRequester(this)
        // Once the permission flow reports back, this turns on the view model's tutorial flag.
        notificationsService.requestPermission("GoalDetailActivity") {
            goalDetailViewModel.showTutorialLiveData.value = true
        }

        Firebase.analytics.logEvent("DEPOSIT_CARD_CLICKED", null)

        setSupportActionBar(binding.mainToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
        }

        // A failure here is only logged under the tag "GoalError".
        try {
            goalFirebase = intent.getParcelableExtra("goal_firebase")!!
        } catch (e: Exception) {
            Log.e("GoalError", e.message.toString())
        }
        binding.titleGoal.text = goalFirebase.name

        // Records the first goal that has an id, and only once. The newsletter check in
        // onWeekGoalClicked compares the current goal's id against it.
        if (goalFirebase.id != null && preferences.prefs.getString("first_goal_id", null) == null) {
            preferences.prefs.edit().putString("first_goal_id", goalFirebase.id).apply()
        }

        binding.mainRvGoalDetails.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.mainRvGoalDetails.adapter = goalAdapter

        val id = goalFirebase.id
        // A goal without an id gets no repository, and weekGoalService stays null.
        if (id != null) {
            weekGoalService = WeekGoalService(get(), id)
        }
        // Taken from the activity's ViewModelStore, so the same instance survives configuration
        // changes.
        goalDetailViewModel = ViewModelProvider(viewModelStore, GoalDetailViewModelFactoryLambda(this)(), defaultViewModelCreationExtras)[GoalDetailViewModel::class.java]

        val composeView = binding.dialogContent
        composeView.setContent { GoalDetailScreenContent(this) }

        val contentView = binding.notificationDialogContainer
        contentView.setOnClickListener(ViewClickListener(this, 3))

        val showNotificationDialog: NotificationDialogObserver = NotificationDialogObserver(binding)
        val progressBar: GoalDetailLoadingObserver = GoalDetailLoadingObserver(binding, this)

        // Both observers are registered before launchLoad, so the first loaded values reach them.
        goalDetailViewModel.weekGoalsLiveData.observe(this, progressBar)
        goalDetailViewModel.showTutorial.observe(this, showNotificationDialog)
        goalDetailViewModel.launchLoad()

        binding.bannerAd.loadBanner(activityHost)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_goal_detail, menu)
        // Handler() binds to the current thread's looper. Posting defers updateProgress until
        // after menu creation has returned.
        val handler = Handler()
        handler.post { updateProgress() }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent: Intent?
        when (item.itemId) {
            // Does the same as onBackPressed, but without the default back handling afterwards.
            android.R.id.home -> if (!preferences.prefs.getBoolean("user_registered", false)) {
                intent = Intent(this, IntroActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                activityHost.showGoals()
            }

            R.id.menu_edit_name -> {
                intent = Intent(this, EditGoalActivity::class.java)
                intent.putExtra("goal_firebase", goalFirebase)
                startActivity(intent)
            }

            // The two radio buttons start from the stored "percentWeeks" (default true) and
            // "percentGoal" (default false) values. Saving is left to MultiDialogClickListener.
            R.id.menu_settings -> {
                val dialogView = layoutInflater.inflate(R.layout.dialog_settings, null)
                val dialogPercentWeeks = dialogView.findViewById<RadioButton>(R.id.dialogPercentWeeks)
                dialogPercentWeeks.isChecked = preferences.prefs.getBoolean("percentWeeks", true)

                val dialogPercentGoal = dialogView.findViewById<RadioButton>(R.id.dialogPercentGoal)
                dialogPercentGoal.isChecked = preferences.prefs.getBoolean("percentGoal", false)

                val dialogBuilder = MaterialAlertDialogBuilder(this)
                dialogBuilder.setView(dialogView)
                dialogBuilder.setPositiveButton(R.string.goal_detail_alert_save, MultiDialogClickListener(this, 2))
                dialogBuilder.setNegativeButton(R.string.goal_detail_alert_cancel, DismissDialogListener())
                val dialog = dialogBuilder.create()
                // Showing a dialog on a finishing activity can fail because its window is going
                // away, so the dialog is only shown while the activity is active.
                if (!this.isFinishing()) {
                    dialog.show()
                }
            }

            R.id.menu_delete -> {
                val alertDialog = MaterialAlertDialogBuilder(this)
                alertDialog.setMessage(R.string.goal_detail_alert_delete_goal)
                alertDialog.setPositiveButton(R.string.goal_detail_alert_yes, DeleteGoalListener(this))
                alertDialog.setNegativeButton(R.string.goal_detail_alert_cancel, NullDialogListener())
                val dialog = alertDialog.create()
                if (!this.isFinishing()) {
                    dialog.show()
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * This runs after onCreate, so the saved goal replaces the one read from the intent. The !!
     * relies on onSaveInstanceState having stored it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        goalFirebase = savedInstanceState.getParcelable("SAVE_GOAL_FIREBASE")!!
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("SAVE_GOAL_FIREBASE", goalFirebase)
        super.onSaveInstanceState(outState)
    }

    /**
     * Toggles the paid state of a tapped iteration, but only when the goal has a non-empty id.
     * Undoing a payment is limited to the latest paid row, or to the final iteration of a finished
     * goal. Paying an iteration can complete the goal and trigger the milestone dialogs.
     */
    override fun onWeekGoalClicked(weekGoal: WeekGoal) {
        if (goalFirebase.id != null && goalFirebase.id!!.isNotEmpty()) {
            run update@{
                if (weekGoal.paid == true) {
                    // Undo deposit
                    val totalIterations = goalFirebase.goalRecurrenceType.yearlyIterations
                    // 1 only for the goal's final iteration, for example week 52 when
                    // yearlyIterations is 52.
                    val lastWeek = if (weekGoal.week == totalIterations) 1 else 0

                    // Only the last paid item can be undone, unless the goal is finished on its last iteration
                    if (goalFirebase.weeksRemaining == 0 && lastWeek == 1 || weekGoal == goalAdapter.currentList.last { it.paid == true }) {
                        weekGoal.paid = false
                        goalDetailViewModel.updateWeekGoal(weekGoal)
                        goalDetailViewModel.updateGoal(goalFirebase, weekGoal)
                        // Each undo adds one to the count. The value is then read back through
                        // withdrawTracker's counters.
                        counterStore.incrementInt(1, "withdraw_deposit_count")

                        // The third withdrawal in a row shows the withdraw dialog and restarts the count
                        val withdrawCounter = withdrawTracker.counters
                        if (withdrawCounter.prefs.getInt("withdraw_deposit_count", 0) == 3) {
                            IncentiveDialog(4).show(supportFragmentManager, "dialogWithdraw")
                            withdrawCounter.putInt(0, "withdraw_deposit_count")
                        }
                    } else {
                        val goalDetailSnackbar = GoalDetailBottomSheet()
                        goalDetailSnackbar.show(supportFragmentManager, "dialog")
                        // Leaves only the update block, so the counters and the list refresh are
                        // skipped. The permission request and the analytics event below still run.
                        return@update
                    }

                } else {
                    // Add deposit

                    weekGoal.paid = true
                    goalDetailViewModel.updateWeekGoal(weekGoal)
                    val week = weekGoal.week!!
                    // With one iteration remaining, this deposit is the last one.
                    if (goalFirebase.weeksRemaining == 1) {
                        // The finish date is stamped only when the last remaining iteration is
                        // paid. With a null total, no finished sheet is shown.
                        goalFirebase.goalCompleted = Calendar.getInstance().time //Set the goal finish date

                        goalFirebase.total?.let {
                            GoalFinishedBottomSheet(it.toDouble())
                        }?.show(supportFragmentManager, "GoalFinishedDialog")

                        Firebase.analytics.logEvent("END_GOAL_DEPOSIT_UPDATED", null)
                    }

                    // Runs after goalCompleted may have been stamped above.
                    goalDetailViewModel.updateGoalState(goalFirebase, weekGoal)

                    // Newsletter offer for the first goal and install suggestion on chosen iterations
                    val recurrenceType = goalFirebase.goalRecurrenceType
                    val newsletterDialog = RecommendationBottomSheet(0, true, false)
                    val newsletterShown = newsletterTracker.preferences.prefs.getBoolean("newsletter_creation", false)
                    val newsletterWeeks = arrayListOf(3, 7, 13, 18, 23)
                    val installWeeks = if (recurrenceType == GoalRecurrenceType.MONTHLY) {
                        arrayListOf(2, 4, 6)
                    } else {
                        arrayListOf(5, 10, 15, 25, 35, 45)
                    }
                    // All four must hold: a Portuguese locale, the remote flag on, this goal being
                    // the recorded first goal, the offer not yet shown, and the iteration in
                    // newsletterWeeks.
                    if (Locale.getDefault().language == "pt" && newsletterTracker.remoteConfig.getBoolean("show_newsletter")
                        && newsletterTracker.preferences.prefs.getString("first_goal_id", null) == goalFirebase.id
                        && !newsletterShown && newsletterWeeks.contains(week)
                    ) {
                        newsletterDialog.show(supportFragmentManager, "dialog")
                    }

                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which clears this flag.
                    var installed = true
                    try {
                        newsletterTracker.context.packageManager.getPackageInfo("br.com.gerenciadorfinanceiro.controller", 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        installed = false
                    }
                    // For example, paying week 10 of a weekly goal without that package installed
                    // shows RecommendationBottomSheet(10).
                    if (!installed && installWeeks.contains(week)) {
                        RecommendationBottomSheet(week).show(supportFragmentManager, "dialog")
                    }

                    // Incentive dialogs on milestone iterations
                    val monthly = GoalRecurrenceType.MONTHLY
                    // The lists depend on the recurrence type. Because of the else-if chain, at
                    // most one incentive dialog is shown per deposit. For example, week 16 of a
                    // weekly goal gives IncentiveDialog(2), and month 9 of a monthly goal gives
                    // IncentiveDialog(5).
                    val firstIncentiveWeeks = if (recurrenceType == monthly) arrayListOf(1, 5, 8) else arrayListOf(2, 11, 20, 29, 38)
                    val secondIncentiveWeeks = if (recurrenceType == monthly) arrayListOf(3, 7) else arrayListOf(16, 24, 32, 40)
                    val thirdIncentiveWeeks = if (recurrenceType == monthly) ArrayList<Int>() else arrayListOf(43, 46, 49)
                    val fifthIncentiveWeeks = if (recurrenceType == monthly) arrayListOf(9, 10, 11) else ArrayList<Int>()
                    if (firstIncentiveWeeks.contains(week)) {
                        IncentiveDialog(1).show(supportFragmentManager, "dialogIncentive")
                    } else if (secondIncentiveWeeks.contains(week)) {
                        IncentiveDialog(2).show(supportFragmentManager, "dialogIncentive")
                    } else if (thirdIncentiveWeeks.contains(week)) {
                        IncentiveDialog(3).show(supportFragmentManager, "dialogIncentive")
                    } else if (fifthIncentiveWeeks.contains(week)) {
                        IncentiveDialog(5).show(supportFragmentManager, "dialogIncentive")
                    }

                    // A deposit restarts the withdrawal count
                    counterStore.putInt(0, "withdraw_deposit_count")
                }

                // Runs for both deposits and undos. "week_count" grows while no negative feedback
                // has been counted, otherwise "week_feedback_count" grows, and both paths set
                // "show_dialog".
                if (weekGoal.week != null) {
                    if (counterStore.prefs.getInt("negative_feedback_count", 0) == 0) {
                        counterStore.incrementInt(1, "week_count")
                    } else {
                        counterStore.incrementInt(1, "week_feedback_count")
                    }
                    counterStore.putBoolean("show_dialog", true)

                }

                //submit list to the adapter and set the goal progress
                val paidWeeks: List<WeekGoal> = sortPaidFirst(weekGoals)
                // Paid rows are placed first before the list is submitted, and the header is then
                // recomputed from the current goal values.
                goalAdapter.submit(paidWeeks)
                updateProgress()
            }

            // Runs after every accepted tap, including one that left the update block early.
            notificationsService.requestPermission("GoalDetailActivity", ShowTutorialAction(this))

            analytics.logEvent("DEPOSIT_PROGRESS_UPDATED", null)
        }
    }

    companion object {
        const val ROOT_INDEX = 0
    }
}
