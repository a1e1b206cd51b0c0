/*
 * Shows a summary of a savings goal whose fields earlier screens stored in SharedPrefs, and saves
 * the goal when the save button is pressed. bindViews reads those preferences, runs computeGoalEnd
 * for the total and end date, and fills the layout. Saving inserts a GoalDraft locally and creates
 * a GoalFirebase through GoalRecordRepository. The creation callback then runs createWeeks, which
 * writes 52 weekly rows to both the local database and GoalSource, updates the goal's total and
 * end date in both stores, and schedules a reminder. saveGoal writes the shared goalModel and
 * goalId before createWeeks reads them, and the preferences are cleared only after the weeks are
 * created.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.local.DatabaseHelper
import com.lanvato.fiftytwoweeks.data.local.repository.GoalDao
import com.lanvato.fiftytwoweeks.data.local.repository.WeekDao
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery
import com.lanvato.fiftytwoweeks.data.remote.firebase.repository.GoalRecordRepository
import com.lanvato.fiftytwoweeks.data.remote.firebase.source.GoalSource
import com.lanvato.fiftytwoweeks.data.model.GoalDraft
import com.lanvato.fiftytwoweeks.data.model.GoalFirebase
import com.lanvato.fiftytwoweeks.data.model.WeekEntry
import com.lanvato.fiftytwoweeks.data.model.WeekGoal
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.data.preferences.feedback.CounterStore
import com.lanvato.fiftytwoweeks.databinding.ActivityResumeBinding
import app.goals.CurrencyFormatter
import com.lanvato.fiftytwoweeks.util.GoalCalculator
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import ads.sdk.core.manager.AdDisplayManager
import ads.sdk.core.manager.NativeAdLoader
import org.koin.android.ext.android.getKoin
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("TooManyFunctions")
class ResumeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both DAOs wrap the same DatabaseHelper.getInstance result: goalDao holds the goal row and
     * weekDao holds its 52 week rows.
     */
    private val goalDao by lazy { GoalDao(DatabaseHelper.getInstance(this)) }
    private val weekDao by lazy { WeekDao(DatabaseHelper.getInstance(this)) }
    private val sharedPrefs by lazy { SharedPrefs(this) }
    /**
     * Used by createWeeks to parse the start date and format each week's date with the
     * R.string.mask_date pattern, while Locale.ROOT keeps the text independent of the device
     * locale.
     */
    private val dateFormat by lazy { SimpleDateFormat(getString(R.string.mask_date), Locale.ROOT) }
    private val adsInstance by lazy { AdDisplayManager.create(this) }

    /**
     * Set from the return value of goalRepository.create in saveGoal. createWeeks dereferences it
     * with !! to build GoalSource, so it must be assigned before the creation callback reaches
     * createWeeks.
     */
    private var goalId: String? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Written by computeGoalEnd as valueStart times 52 and shown by bindViews for progressive
     * goals. It is null until computeGoalEnd runs.
     */
    private var progressiveTotal: Double? = null
    private lateinit var binding: ActivityResumeBinding

    private val featureFlags by lazy { CounterStore(this) }
    /**
     * DefaultGoalProvider is the lazy initializer, so saveGoal fills one GoalFirebase instance
     * that createWeeks then updates and navigateToGoal passes on.
     */
    private val goalModel by lazy(DefaultGoalProvider)
    private val goalRepository by lazy { GoalRecordRepository(this) }
    private val analytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Called only after a successful save, so the next draft starts empty. weekDay is not reset
     * here.
     */
    private fun clearSharedPrefs() {
        sharedPrefs.goalName = ""
        sharedPrefs.valueToSave = ""
        sharedPrefs.whenStart = ""
        sharedPrefs.hourReminder = ""
        sharedPrefs.goalType = 0
    }

    @Suppress("MagicNumber")
    @Throws(ParseException::class)
    private fun createWeeks(goal: GoalDraft) {
        // GoalSource is built from the Context resolved through Koin and from goalId, so each week
        // added below is tied to that Firebase goal.
        val koin = getKoin()
        val context = koin.get<Context>()
        val goalSource = GoalSource(context, goalId!!)

        val calendar = Calendar.getInstance()
        val startDate = dateFormat.parse(goal.whenStart)
        calendar.time = startDate

        // Runs 52 times, for weeks 1 to 52, starting at the parsed start date. For a valueStart of
        // 10, a progressive goal gets 10, 20, … 520, while a constant goal gets 10 every week.
        for (i in 0..51) {
            val week = i + 1
            val entry = WeekEntry()
            val weekGoal = WeekGoal()

            // The type is read from preferences on every pass: 0 means progressive and any other
            // value means constant.
            val goalType = sharedPrefs.goalType

            val value: Double

            if (goalType == 0) {
                // progressive goal type
                value = goal.valueStart.toDouble() * week
            } else {
                // constant goal type
                value = goal.valueStart.toDouble()
            }

            // Database
            entry.goalId = goal.idGoal
            entry.week = week
            // The same calendar instant feeds both the local string date and the cloud Timestamp,
            // so the two stores agree on each week's date.
            entry.date = dateFormat.format(calendar.time)
            entry.value = value.toString()
            entry.paid = 0

            // Cloud
            weekGoal.date = Timestamp(calendar.time)
            weekGoal.paid = false
            weekGoal.value = value
            weekGoal.week = week

            // Each week is written locally and to the cloud in the same pass. An exception here
            // stops the loop, and earlier weeks stay stored.
            weekDao.insert(entry)
            goalSource.add(weekGoal)

            // Stepping forward only after both writes makes week 1 fall on the start date itself.
            calendar.add(Calendar.DAY_OF_MONTH, 7)
        }
        val weekGoalUtils = GoalCalculator
        // 1 - compute goal total and end date
        val total = weekGoalUtils.calculateTotal(
            goal.valueStart.toDouble(),
            sharedPrefs.goalType!!,
        )
        // endDate comes from GoalCalculator.toTimestamp applied to the parsed start date.
        val endDate = weekGoalUtils.toTimestamp(startDate!!)
        // 2 - Update saved local goal with goal value and end date
        goal.goal = total.toString()
        goal.whenEnd = weekGoalUtils.formatEndDate(applicationContext, goal.whenStart)
        goalDao.update(goal)
        // 3 - update goal in Firebase (already created in saveGoal())
        goalModel.total = total
        goalModel.endDate = endDate
        goalRepository.update(goalModel)
        // 4 - schedule reminder
        goalModel.startTime = goalModel.startDate?.toDate()
        goalModel.endTime = goalModel.endDate?.toDate()
        weekGoalUtils.scheduleReminder(
            applicationContext,
            goalModel,
            goalId,
            sharedPrefs.hourReminder,
            sharedPrefs.weekDay,
        )
    }

    /**
     * DateFormatSymbols.weekdays is indexed by the Calendar constants SUNDAY (1) to SATURDAY (7),
     * so day must use that numbering. An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun getWeekdayName(day: Int, locale: Locale): String {
        val dfs = DateFormatSymbols(locale)
        return dfs.weekdays[day]
    }

    private fun navigateToGoal(newGoal: GoalFirebase) {
        // Type 0 is logged as progressive and every other type as constant, matching the split in
        // createWeeks.
        if (newGoal.type == 0) {
            Firebase.analytics.logEvent("GOAL_PROGRESSIVE_CREATED", null)
        } else {
            Firebase.analytics.logEvent("GOAL_CONSTANT_CREATED", null)
        }

        // The goal_created flag is set in CounterStore only when preferences already report
        // existing goals.
        if (sharedPrefs.hasGoals) {
            featureFlags.setFlag("goal_created", true)
        }
        if (!sharedPrefs.hasSeenTutorial) {
            sharedPrefs.hasSeenTutorial = true
        }
        // The detail screen receives goalModel under the goal_firebase extra, and finish then
        // removes this summary from the back stack.
        val response = Intent(this, GoalDetailActivity::class.java)
        response.putExtra("goal_firebase", newGoal)
        startActivity(response)
        adsInstance.showAd()
        finish()
    }

    @Throws(ParseException::class)
    private fun saveGoal() {
        val locale = Locale.getDefault()
        // The start date is parsed here with a dd/MM/yyyy pattern in the default locale, not with
        // dateFormat. A ParseException thrown here reaches onClick.
        val formatter = SimpleDateFormat("dd/MM/yyyy", locale)
        val goal = GoalDraft().apply {
            nameGoal = sharedPrefs.goalName
            valueStart = sharedPrefs.valueToSave
            whenStart = sharedPrefs.whenStart
            active = 1
        }
        // The local goal is inserted before the Firebase record is created, and the callback later
        // reads its row id back through getLastId.
        goalDao.insert(goal)
        // inserting new goal in Firebase
        goalModel.weeksRemaining = 52
        goalModel.valueSaved = 0.0
        goalModel.name = sharedPrefs.goalName
        goalModel.startValue = sharedPrefs.valueToSave.toDouble()
        goalModel.startDate = Timestamp(formatter.parse(sharedPrefs.whenStart)!!)
        goalModel.status = 1
        goalModel.weekDay = sharedPrefs.weekDay
        goalModel.hourReminder = sharedPrefs.hourReminder
        goalModel.type = sharedPrefs.goalType!!
        goalModel.startTime = goalModel.startDate?.toDate()
        goalModel.endTime = goalModel.endDate?.toDate()

        // The callback passed to create performs the rest of the save. It copies goalId, which
        // holds create's return value, into goalModel, and it takes the newest id in the goals
        // table as the local goal id.
        goalId = goalRepository.create(goalModel, true) {
            goalModel.id = goalId // adds keyId to goal object
            goal.idGoal = goalDao.getLastId(TableQuery("goals"))
            try {
                createWeeks(goal)
            } catch (p: ParseException) {
                p.printStackTrace()
                progressDialog?.dismiss()
                binding.saveButton.isEnabled = true
                return@create
            }
            clearSharedPrefs()

            if (!sharedPrefs.isRatingShown) {
                sharedPrefs.markRatingShown()
            }

            Firebase.analytics.logEvent("GOAL_CREATED", null)
            // The !! relies on onClick having shown progressDialog before it called saveGoal.
            progressDialog!!.dismiss()
            navigateToGoal(goalModel)
            finish()
        }
    }

    private fun loadNativeAd() {
        val nativeAdView = findViewById<NativeAdView>(R.id.adViewNative)
        val adPlaceholder = findViewById<ViewGroup>(R.id.layoutAd)
        NativeAdLoader.load(nativeAdView, true, adPlaceholder)
    }

    private fun bindViews() {
        binding.saveButton.setOnClickListener(this)
        binding.goalNameText.text = sharedPrefs.goalName
        binding.startDateText.text = sharedPrefs.whenStart
        binding.valueText.text = CurrencyFormatter.format(sharedPrefs.valueToSave.toDouble())
        binding.weekDayText.text = getWeekdayName(sharedPrefs.weekDay!!, Locale.getDefault())
        binding.hourText.text = sharedPrefs.hourReminder

        // A temporary GoalDraft is built from preferences only to compute the displayed total and
        // end date; nothing is saved here.
        var goal: GoalDraft? = GoalDraft().apply {
            nameGoal = sharedPrefs.goalName
            valueStart = sharedPrefs.valueToSave
            whenStart = sharedPrefs.whenStart
        }

        goal = computeGoalEnd(goal)
        binding.endDateText.text = goal!!.whenEnd

        val goalType = sharedPrefs.goalType

        if (goalType == 0) {
            // progressive goal
            binding.descriptionText.text = getString(R.string.weekly_resume_primary_description_progressive)
            // For progressive goals the primary value is progressiveTotal, the week-52 deposit,
            // for example 520 for a start value of 10.
            binding.primaryValueText.text = CurrencyFormatter.format(progressiveTotal)
        } else {
            // constant goal
            binding.descriptionText
                .text = getString(R.string.weekly_resume_primary_description_constant)
            binding.primaryValueText.text = CurrencyFormatter.format(sharedPrefs.valueToSave.toDouble())
        }

        binding.totalText.text = CurrencyFormatter.format(goal.goal.toDouble())
        loadNativeAd()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        val tvToolbarTitle = findViewById<TextView>(R.id.titleGoal)
        setSupportActionBar(toolbar)

        // Without an action bar, the custom title and the up button are left unset.
        if (supportActionBar == null) return

        tvToolbarTitle.setText(R.string.title_new_object)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns null for a null goal. Otherwise it sets goal and whenEnd on the same object through
     * also and returns that object. It also sets progressiveTotal as a side effect.
     */
    @Throws(ParseException::class)
    fun computeGoalEnd(goal: GoalDraft?): GoalDraft? = goal?.also { it ->
        val total = GoalCalculator.calculateTotal(
            it.valueStart.toDouble(),
            sharedPrefs.goalType!!,
        )
        it.goal = total.toString()
        progressiveTotal = it.valueStart.toDouble() * 52
        it.whenEnd = GoalCalculator.formatEndDate(applicationContext, it.whenStart)
    }

    /**
     * Function object used as the lazy initializer for goalModel; each call returns a new
     * GoalFirebase.
     */
    private object DefaultGoalProvider : () -> GoalFirebase {
        override fun invoke(): GoalFirebase = GoalFirebase()
    }

    /**
     * Back and the toolbar up button both open ReminderActivity explicitly and finish this screen,
     * instead of relying on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ReminderActivity::class.java))
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.resume_button_save -> {
                try {
                    // The button is disabled and a non-cancelable, indeterminate dialog is shown
                    // before saving, which blocks a second save while Firebase creation is
                    // pending. Both are undone if parsing fails.
                    binding.saveButton.isEnabled = false
                    progressDialog = ProgressDialog.show(
                        this,
                        "",
                        getString(R.string.saving_goal),
                        true,
                        false,
                    )
                    saveGoal()
                } catch (p: ParseException) {
                    p.printStackTrace()
                    progressDialog?.dismiss()
                    binding.saveButton.isEnabled = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // A bad date or number in preferences leaves the summary partly filled instead of crashing
        // the screen.
        try {
            bindViews()
        } catch (p: ParseException) {
            p.printStackTrace()
        } catch (n: NumberFormatException) {
            n.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, ReminderActivity::class.java))
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The ad manager gets the activity's resume and stop events through these two overrides.
        adsInstance.onResume()
    }

    override fun onStop() {
        super.onStop()
        adsInstance.onStop()
    }
}
