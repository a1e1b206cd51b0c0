/*
 * Lets the user pick a start date and saves it before moving on to the reminder step. The shared
 * Calendar currentTime holds the chosen date. loadSavedDate fills it from a saved value, onDateSet
 * updates it, showDatePicker opens at it, and the Next button reads its weekday. The date field's
 * text is what gets saved, and a main-thread Runnable polls it every 500 ms between onResume and
 * onPause to enable Next. setUpRunnable must run in onCreate, because onResume and onPause use
 * checkRunnable.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.databinding.WhenStartBinding
import com.lanvato.fiftytwoweeks.presentation.dialogs.BackConfirmationDialog
import ads.sdk.core.manager.NativeAdLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class WhenStartActivity : BaseActivity(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Lazy, because applicationContext is not usable while the activity is being constructed.
     */
    private val sharedPref: SharedPrefs by lazy { SharedPrefs(applicationContext) }
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var checkRunnable: Runnable

    /**
     * Starts at the current date and time. Only year, month and day are overwritten later, so the
     * time of day stays from creation.
     */
    private val currentTime: Calendar by lazy {
        Calendar.getInstance()
    }

    private lateinit var binding: WhenStartBinding

    /**
     * An empty saved string means no date was stored, and the field stays blank.
     */
    private fun loadSavedDate() {
        val lastDate = sharedPref.whenStart
        if (lastDate.isNotEmpty()) {
            binding.dateInputText.setText(sharedPref.whenStart)
            // Next keeps the restored date's weekday, as it keeps a picked date's.
            currentTime.time = SimpleDateFormat(getString(R.string.mask_date), Locale.ROOT).parse(lastDate)!!
        }
    }

    /**
     * Locale.ROOT and the same mask as loadSavedDate let the saved text be parsed back. A saved
     * string that does not match the mask makes parse throw.
     */
    private fun formatDate(): String {
        val simpleDateFormat = SimpleDateFormat(getString(R.string.mask_date), Locale.ROOT)
        return simpleDateFormat.format(currentTime.time)
    }

    private fun setupListeners() {
        binding.buttonNext.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)
        binding.dateInputText.setOnClickListener(this)

        val layoutAd: ViewGroup = findViewById(R.id.layoutAd)
        val adNative: NativeAdView = findViewById(R.id.adViewNative)

        NativeAdLoader.loadNativeAd(adNative, true, layoutAd)
    }

    /**
     * The dialog opens on currentTime's date and reports the pick to onDateSet through this
     * activity.
     */
    private fun showDatePicker() {
        val colorPrimary = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        DatePickerDialog(
            this,
            R.style.DialogThemeDatePicker,
            this,
            currentTime.get(Calendar.YEAR),
            currentTime.get(Calendar.MONTH),
            currentTime.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Dialog buttons exist only after show(), so they are recoloured afterwards.
            show()
            getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(colorPrimary)
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorPrimary)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.main_toolbar))
        if (supportActionBar != null) {
            binding.toolbarTitle.text = getString(R.string.title_new_object)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_grey)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the polling while the screen is not in the foreground.
        handler.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing first stops a second resume from scheduling a second polling chain. The first
        // check runs 500 ms after resume.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, 500)
    }

    // Re-checks the date field every 500 ms to toggle the next button.
    private fun setUpRunnable() {
        checkRunnable = object : Runnable {
            override fun run() {
                lifecycleScope.launch {
                    updateNextButton()
                }
                // Rescheduling itself makes the check repeat until removeCallbacks stops it.
                handler.postDelayed(this, 500)
            }
        }
    }

    private fun updateNextButton() {
        val dateString = binding.dateInputText.text.toString()
        // Whitespace-only text counts as empty. For example, a blank field keeps Next disabled.
        binding.buttonNext.isEnabled = dateString.isNotBlank()
    }

    /**
     * Back opens ValueToSaveActivity and finishes this one, rather than returning to whatever is
     * on the stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ValueToSaveActivity::class.java))
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonBack -> onBackPressed()
            R.id.dateInputText -> showDatePicker()
            R.id.buttonNext -> {
                sharedPref.whenStart = binding.dateInputText.text.toString()
                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A picked Monday
                // stores 2.
                sharedPref.startDayOfWeek = currentTime.get(Calendar.DAY_OF_WEEK)
                startActivity(Intent(this, ReminderActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WhenStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupListeners()
        loadSavedDate()
        setUpRunnable()
    }

    /**
     * month is zero-based, like Calendar.MONTH, so it is stored unchanged. For example, March
     * arrives as 2.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        currentTime.set(Calendar.YEAR, year)
        currentTime.set(Calendar.MONTH, month)
        currentTime.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        binding.dateInputText.setText(formatDate())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar close icon asks for confirmation instead of leaving, and returning true
        // consumes the event.
        if (item.itemId == android.R.id.home) {
            val bottomSheetExitDialog = BackConfirmationDialog(true)
            bottomSheetExitDialog.show(supportFragmentManager, "dialog")
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
