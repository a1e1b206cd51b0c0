/*
 * Collects the amount a user wants to save and a saving mode, previews the resulting goal, and
 * stores both before moving on. onCreate builds the views, toolbar, ad and polling runnable,
 * prefills any stored amount, sets the mode to 0 and only then attaches the radio listener. While
 * the activity is resumed, a runnable re-posts itself every 500 ms on the main looper. Each run
 * enables Next when the field isn't blank and shows GoalCalculator's result for the parsed amount
 * and current mode. Next saves the mode and amount to SharedPrefs and opens WhenStartActivity,
 * while back returns to GoalActivity.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.databinding.ValueToSaveBinding
import com.lanvato.fiftytwoweeks.util.GoalCalculator
import com.lanvato.fiftytwoweeks.util.formatCurrency
import com.lanvato.fiftytwoweeks.utils.watcher.MoneyTextWatcher
import com.lanvato.fiftytwoweeks.presentation.dialogs.BackConfirmationDialog
import ads.sdk.core.manager.NativeAdLoader
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class ValueToSaveActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ValueToSaveBinding
    private lateinit var checkRunnable: Runnable
    private val sharedPref: SharedPrefs by lazy {
        SharedPrefs(applicationContext)
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 0 means progressive and 1 means constant; it stays null until onCreate sets it, and it is
     * written to SharedPrefs as it stands.
     */
    private var mode: Int? = null

    private fun loadSavedValue(){
        // This prefills the field only when a value was stored; it runs before MoneyTextWatcher is
        // attached, so that watcher never sees this setText.
        if(sharedPref.valueToSave.isNotEmpty()){
            binding.valueInputText.setText(formatValue(sharedPref.valueToSave))
        }
    }

    private fun formatValue(value: String): String {
        // The stored string is parsed to BigDecimal and formatted with the default locale's
        // currency pattern but an empty symbol, so "1500.0" becomes "1,500.00" in en_US; trim
        // drops spacing left by the symbol. A non-numeric stored string makes toBigDecimal throw
        // NumberFormatException.
        val valueDecimal = value.toBigDecimal()
        val df = NumberFormat.getCurrencyInstance() as DecimalFormat
        val fmtCur = df.decimalFormatSymbols
        fmtCur.currencySymbol = ""
        df.decimalFormatSymbols = fmtCur
        return df.format(valueDecimal).trim()
    }
    
    private fun setUpListeners() {
        binding.buttonBack.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)

        val layout = findViewById<ViewGroup>(R.id.layoutAd)
        val nativeView = findViewById<NativeAdView>(R.id.adViewNative)
        NativeAdLoader.show(nativeView, true, layout)
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.main_toolbar)
        setSupportActionBar(toolbar)
        // The title goes in titleText while the action bar's own title is hidden; home is shown as
        // a close icon, which onOptionsItemSelected handles.
        if (supportActionBar != null) {
            binding.titleText.setText(R.string.title_new_object)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_grey)
        }
    }

    private fun setUpRunnable() {
        // The runnable reschedules itself after every run, forming a 500 ms loop that onResume
        // starts and onPause removes; the UI update itself runs in a coroutine on lifecycleScope.
        checkRunnable = object : Runnable {
            override fun run() {
                lifecycleScope.launch {
                    val isButtonEnabled = updateSaveButton()
                    // Any mode other than 0, including null, passes 1 to GoalCalculator.
                    if (isButtonEnabled) {
                        val result =
                            if (mode == 0) GoalCalculator.calculate(
                                getValueToSave(),
                                0
                            ) else GoalCalculator.calculate(
                                getValueToSave(),
                                1
                            )
                        binding.resultText.text = formatCurrency(result)
                    } else {
                        // A blank field shows a dash instead of a result.
                        binding.resultText.text = "-"
                    }
                }
                handler.postDelayed(this, 500)
            }
        }
    }

    private fun setUpRadioListener() {
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onModeChanged(
                group,
                checkedId
            )
        }

    }

    private fun onModeChanged(group: RadioGroup, checkedId: Int) {
        // Checking progressive sets mode 0 and any other id sets mode 1; the description and both
        // buttons' text colors change with it.
        if (checkedId == R.id.radio_progressive) {
            mode = 0
            binding.description.text = getString(R.string.weekly_category_desc_progressive)
            binding.radioProgressive.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.radio_text_unselected,
                    null
                )
            )
            binding.radioConstant.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null
                )
            )
        } else {
            mode = 1
            binding.description.text = getString(R.string.weekly_category_desc_const)
            binding.radioProgressive.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null
                )
            )
            binding.radioConstant.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.radio_text_unselected,
                    null
                )
            )
        }
    }

    private fun updateSaveButton(): Boolean {
        val value = binding.valueInputText.text.toString()

        // It returns the same blank check it applies to the button, so one poll both enables Next
        // and decides whether to compute.
        binding.buttonNext.isEnabled = value.isNotBlank()
        return value.isNotBlank()
    }

    fun getValueToSave(): Double {
        // This reverses the field's formatting: it strips the default locale's currency symbol
        // prefix, removes grouping separators and turns the decimal separator into a dot. In en_US
        // "$1,234.56" becomes "1234.56"; in de_DE "1.234,56" becomes "1234,56" and then "1234.56".
        // Unparseable text yields 0.0.
        val localeCurrencySymbol =
            Currency.getInstance(Locale.getDefault()).symbol.toString()
        val decimalFormat = DecimalFormat.getInstance() as DecimalFormat
        val decimalSeparator =
            (decimalFormat.decimalFormatSymbols.decimalSeparator).toString()
        val groupingSeparatorChar =
            (decimalFormat.decimalFormatSymbols.groupingSeparator).toString()

        return try {
            binding.valueInputText.text.toString().removePrefix(localeCurrencySymbol).replace(groupingSeparatorChar, "").trim().replace(
                decimalSeparator,
                "."
            ).toDouble()
        } catch (nfe: NumberFormatException) {
            0.0
        }
    }

    override fun onBackPressed() {
        // Back, from the system or from buttonBack, opens GoalActivity and finishes this screen
        // rather than popping the back stack.
        val i = Intent(this, GoalActivity::class.java)
        startActivity(i)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonBack -> onBackPressed()

            R.id.buttonNext -> {
                val value = getValueToSave()
                // Unparseable input also yields 0.0 here, so it shows the same zero-amount error.
                if (value == 0.0 || value.isNaN() || value.isInfinite()) {
                    binding.valueInputLayout.error =
                        getString(R.string.error_value_to_save_zero)
                } else {
                    binding.valueInputLayout.error = ""

                    sharedPref.mode = mode
                    // The amount is stored with Double.toString, for example "1234.56", which
                    // formatValue parses back on a later visit.
                    sharedPref.valueToSave = value.toString()
                    val i = Intent(this, WhenStartActivity::class.java)
                    startActivity(i)
                    finish()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ValueToSaveBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setUpToolbar()
        setUpListeners()
        setUpRunnable()
        loadSavedValue()

        // The mode is set and progressive is checked before setUpRadioListener, so this first
        // check never reaches onModeChanged and the description and colors keep their layout
        // defaults.
        mode = 0
        binding.radioGroup.check(R.id.radio_progressive)

        MoneyTextWatcher(binding.valueInputText).also {
            binding.valueInputText.addTextChangedListener(it)
        }

        setUpRadioListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The close icon asks for confirmation through a dialog instead of leaving at once
                // as the back button does.
                val dialog = BackConfirmationDialog(true)
                dialog.show(supportFragmentManager, "dialog")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing before posting ensures only one loop is queued.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, 500)
    }
}
