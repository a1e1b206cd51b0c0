/*
 * Lets the user edit a goal passed in through the intent under "goal_firebase", and fills the form
 * from it: name, reminder weekday name and reminder time. weekDay and hourReminder hold the
 * working values, and the time picker callback updates hourReminder. Button clicks go to listener
 * objects that get this activity and an integer code. While the activity is resumed, checkRunnable
 * is posted to the main-thread handler after half a second. Back and Up show
 * DiscardChangesBottomSheet while hasUnsavedChanges is true.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import actions.ActionClickListener
import app.auth.EditGoalRefreshRunnable
import app.ads2.ActivityHost
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.bottomsheet.DiscardChangesBottomSheet
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvato.fiftytwoweeks.R
import databinding.ActivityEditGoalBinding
import app.goals.GoalAlarms
import app.listeners.SettingsClickListener
import app.goal3.GoalFirebase
import org.koin.android.ext.android.inject
import app.prefs3.AppPreferences
import steps.NextStepCallback
import app.prefs2.SharedPrefsHolderB
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EditGoalActivity : AppCompatActivity(), TimePickerDialog.OnTimeSetListener {

    /**
     * Built on first access from this activity and used only to load the banner ad in onCreate.
     */
    internal val presenterLazy: ActivityHost by lazy { ActivityHost(this) }
    val analyticsLazy: FirebaseAnalytics by inject()
    val preferencesLazy: AppPreferences by inject()
    val tutorialLazy: SharedPrefsHolderB by inject()

    /**
     * Starts as the goal's weekDay in onCreate; null means the goal had no reminder day.
     */
    @JvmField
    var weekDay: Int? = null
    /**
     * Starts as the goal's time text, then is replaced by the "HH:mm" string built in onTimeSet.
     */
    @JvmField
    var hourReminder: String? = null
    lateinit var checkRunnable: EditGoalRefreshRunnable
    val handler = Handler(Looper.getMainLooper())
    lateinit var goalFirebase: GoalFirebase
    /**
     * Nothing in this class sets it to true, but its value decides whether leaving asks for
     * confirmation.
     */
    var hasUnsavedChanges = false

    /**
     * Same check as the Up button in onOptionsItemSelected, so both exits behave alike.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges) {
            val bottomSheet = DiscardChangesBottomSheet()
            bottomSheet.show(supportFragmentManager, "dialog")
        } else {
            super.onBackPressed()
        }
    }

    lateinit var binding: ActivityEditGoalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityEditGoalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            binding.titleGoal.setText(R.string.edit_goal)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        // Any failure, whether a missing extra or an object of another type, falls back to a new
        // GoalFirebase() so the form still opens.
        goalFirebase = try {
            intent.getParcelableExtra<Parcelable>("goal_firebase")!! as GoalFirebase
        } catch (e: Exception) {
            GoalFirebase()
        }

        binding.bannerAd.loadBanner(presenterLazy)

        binding.buttonNext.isEnabled = true

        weekDay = goalFirebase.weekDay
        hourReminder = goalFirebase.hourReminder

        binding.goalNameInputText.setText(goalFirebase.name)

        // Sets the day of week on today's date; with a null weekDay the calendar keeps today, so
        // today's name is shown.
        val reminderDay = goalFirebase.weekDay
        val calendar = Calendar.getInstance().apply {
            if (reminderDay != null) {
                set(Calendar.DAY_OF_WEEK, reminderDay)
            }
        }
        // "EEEE" gives the full weekday name in the device locale, e.g. Calendar.MONDAY gives
        // "Monday" in English.
        val simpleDateFormat = SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)

        binding.reminderDayName.setText(simpleDateFormat)
        binding.hourPickerButton.setText(goalFirebase.hourReminder)

        checkRunnable = EditGoalRefreshRunnable(this)

        binding.hourPickerButton.setOnClickListener(ActionClickListener(this, 1))

        binding.buttonNotification.setOnClickListener(ActionClickListener(this, 2))

        binding.buttonNext.setOnClickListener(SettingsClickListener(this, 3))

        // The help dialog for step three appears only while the "tutorial" flag is true, anchored
        // to the reminder layout.
        if (preferencesLazy.prefs.getBoolean("tutorial", false)) {
            GoalAlarms.showHelpDialog(
                binding.reminderLayout, this,
                R.string.title_step_three, R.string.desc_step_three,
                NextStepCallback(tutorialLazy, supportFragmentManager)
            )
        }
    }

    /**
     * Pads both fields to two digits, e.g. hour 7 and minute 5 give "07:05"; the button shows the
     * same text as the field.
     */
    override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
        hourReminder = String.format("%02d:%02d", hour, minute)
        binding.hourPickerButton.text = hourReminder
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (hasUnsavedChanges) {
                    val bottomSheet = DiscardChangesBottomSheet()
                    bottomSheet.show(supportFragmentManager, "dialog")
                } else {
                    finish()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending run so the check does not fire while the activity is not in the
        // foreground.
        handler.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing first leaves at most one pending run, even when onResume repeats without a
        // matching onPause.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, 500) // 500 millis = 0.5 secs
    }
}
