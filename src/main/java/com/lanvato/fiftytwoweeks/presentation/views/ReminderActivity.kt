/*
 * Lets the user choose a weekday and an hour for a reminder, prefilling both from SharedPrefs and
 * saving them back when Continue is pressed. selectedWeekDay and selectedHour are shared state:
 * the time picker callback fills the hour, and a main-thread runnable re-checks both every 500 ms
 * to enable Continue only once neither is null. Polling starts in onResume and stops in onPause.
 * Continue persists the choice and moves on to ResumeActivity, while Back always returns to
 * WhenStartActivity.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.databinding.ReminderBinding
import com.lanvato.fiftytwoweeks.presentation.dialogs.BackConfirmationDialog
import ads.sdk.core.manager.NativeAdLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements OnTimeSetListener so the activity itself can be handed to TimePickerDialog as the
 * callback for the chosen time.
 */
class ReminderActivity : BaseActivity(), TimePickerDialog.OnTimeSetListener {

    private lateinit var binding : ReminderBinding
    private val sharedPref by lazy { SharedPrefs(applicationContext) }

    /**
     * Both stay null until loaded from prefs or picked, and that nullness alone decides whether
     * Continue is enabled.
     */
    private var selectedWeekDay: Int? = null
    private var selectedHour: String? = null

    /**
     * Bound to the main looper, so the polling runnable may touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var checkRunnable: Runnable

    /* ---------------------------------------------------------
     *  LIFECYCLE
     * --------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar()
        loadNativeAd()
        loadSavedValues()
        // Has to run in onCreate, since onResume posts the lateinit checkRunnable and would throw
        // if it were still unset.
        setUpRunnable()

        binding.buttonContinue.setOnClickListener { onSaveClick(it) }
        binding.buttonBack.setOnClickListener { onBackClick(it) }
        binding.buttonHour.setOnClickListener { onTimeClick(it) }
    }

    /**
     * Starts WhenStartActivity and finishes this one instead of popping the back stack, so the
     * previous screen is rebuilt fresh.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, WhenStartActivity::class.java))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // The toolbar close icon asks for confirmation through a dialog rather than
                // leaving at once.
                BackConfirmationDialog(true).show(supportFragmentManager, "dialog")
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the polling loop while the screen is not in front.
        handler.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops repeated resumes from stacking two polling chains running in
        // parallel.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, 500)
    }

    /* ---------------------------------------------------------
     *  UI setup
     * --------------------------------------------------------- */

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            binding.textTitle.setText(R.string.title_new_object)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            val homeAsUpIndicator = R.drawable.ic_close_grey
            supportActionBar?.setHomeAsUpIndicator(homeAsUpIndicator)
        }
    }

    private fun setUpRunnable() {
        checkRunnable = object : Runnable {
            override fun run() {
                // The check is launched in lifecycleScope, so it is dropped if the activity is
                // destroyed.
                lifecycleScope.launch {
                    updateSaveEnabled()
                }
                // Reposts itself, which keeps the check looping every 500 ms until onPause removes
                // it.
                handler.postDelayed(this, 500)
            }
        }
    }

    private fun loadNativeAd() {
        val layoutAd = findViewById<ViewGroup>(R.id.layoutAd)
        val adView = findViewById<NativeAdView>(R.id.adViewNative)
        NativeAdLoader.load(adView, true, layoutAd)
    }

    private fun loadSavedValues() {
        // A stored 0 means no day has been saved yet, and any other value is read as a Calendar
        // DAY_OF_WEEK number.
        if (sharedPref.getWeekDay() != 0) {
            selectedWeekDay = sharedPref.getWeekDay()
            binding.buttonWeekDay.setText(getWeekDayName(sharedPref.getWeekDay()))
        }
        // A blank stored hour means no time has been saved yet.
        if (sharedPref.getHourReminder().isNotBlank()) {
            selectedHour = sharedPref.getHourReminder()
            binding.buttonHour.setText(sharedPref.getHourReminder())
        }
    }

    /* ---------------------------------------------------------
     *  Actions
     * --------------------------------------------------------- */

    private fun onTimeClick(view: View) {
        showTimePicker()
    }

    private fun onSaveClick(view: View) {
        sharedPref.setWeekDay(selectedWeekDay)
        sharedPref.setHourReminder(selectedHour)
        startActivity(Intent(this, ResumeActivity::class.java))
        finish()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /* ---------------------------------------------------------
     *  Time Picker
     * --------------------------------------------------------- */

    private fun showTimePicker() {
        // Follows the device's 12/24-hour setting, and the picker always opens at 00:00 whatever
        // hour was saved.
        val is24Hour = DateFormat.is24HourFormat(this)
        val timePicker = TimePickerDialog(
            this,
            this,
            0, // hora inicial
            0, // minutos iniciais
            is24Hour
        )
        timePicker.show()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        selectedHour = formatTime(hourOfDay, minute)
        binding.buttonHour.setText(selectedHour)
    }

    private fun formatTime(hour: Int, minute: Int): String {
        // Always produces a zero-padded 24-hour string, even when the dialog shows 12-hour time;
        // for example, 9 and 5 become "09:05".
        return String.format("%02d:%02d", hour, minute)
    }
    
    /* ---------------------------------------------------------
     *  Helpers
     * --------------------------------------------------------- */

    private fun updateSaveEnabled() {
        val enabled = selectedWeekDay != null && selectedHour != null
        binding.buttonContinue.isEnabled = enabled
    }

    private fun getWeekDayName(weekDay: Int): String {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 2 gives Monday's full name in
        // the device locale.
        calendar.set(Calendar.DAY_OF_WEEK, weekDay)
        val day = SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)
        return day
    }
}
