/*
 * Screen where the user types a goal name before moving on to ValueToSaveActivity. onCreate
 * inflates the binding, sets up the toolbar, native ad and save button, restores a stored goal
 * from SharedPrefs and builds a polling Runnable. onResume starts polling every 500 ms so the save
 * button is enabled only for non-blank input, and onPause stops it. Saving stores the text in
 * SharedPrefs and replaces this screen with the next one, while backing out shows an interstitial
 * and clears every stored goal field.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.databinding.GoalBinding
import com.lanvato.fiftytwoweeks.presentation.dialogs.BackConfirmationDialog
import ads.sdk.core.manager.AdDisplayManager
import ads.sdk.core.manager.NativeAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class GoalActivity : BaseActivity(), CoroutineScope {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    private val sharedPref: SharedPrefs by lazy {
        SharedPrefs(applicationContext)
    }

    private val adsInstance: AdDisplayManager by lazy {
        AdDisplayManager.getInstance(this)
    }

    /**
     * Assigned in onCreate before any helper reads it; a helper called earlier would throw.
     */
    private lateinit var binding: GoalBinding

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by setUpRunnable in onCreate, which runs before onResume and onPause use it.
     */
    private lateinit var checkRunnable: Runnable


    private fun restoreGoal() {
        // An empty stored goal leaves the field as inflated instead of writing an empty string
        // into it.
        if (sharedPref.goal.isNotEmpty()) {
            binding.goalInput.setText(sharedPref.goal)
        }
    }

    /**
     * Every goal field is reset, strings to empty and the value to 0, so a later start begins with
     * no leftover data.
     */
    private fun clearGoalPrefs() {
        sharedPref.goal = ""
        sharedPref.goalName = ""
        sharedPref.goalDate = ""
        sharedPref.goalValue = 0
        sharedPref.goalCategory = ""
    }

    private fun setUpAds() {
        NativeAdLoader.loadNativeAd(
            findViewById<NativeAdView>(R.id.adViewNative),
            true,
            findViewById(R.id.adViewNativeContainer)
        )
        binding.saveButton.setOnClickListener { saveGoal() }
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        val title = findViewById<TextView>(R.id.titleGoal)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            title.setText(R.string.title_new_object)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_grey)
        }
    }

    // Re-checks the goal input every 500 ms to toggle the save button.
    private fun setUpRunnable() {
        // Each run reposts itself with postDelayed(this), so after a resume at 0 ms checks follow
        // at 500, 1000, 1500 ms and so on until removeCallbacks stops the chain.
        checkRunnable = object : Runnable {
            override fun run() {
                lifecycleScope.launch { updateSaveButton() }
                handler.postDelayed(this, 500)
            }
        }
    }

    private fun updateSaveButton() {
        // isNotBlank treats whitespace as empty: "   " disables the button, while " a" enables it.
        val canProceed = binding.goalInput.text.toString().isNotBlank()

        binding.saveButton.isEnabled = canProceed
    }

    /**
     * The interstitial is requested first, then the stored goal is wiped before the activity
     * closes.
     */
    override fun onBackPressed() {
        adsInstance.showInterstitial()
        clearGoalPrefs()
        this.finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar()
        setUpAds()
        restoreGoal()
        setUpRunnable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar close button opens a confirmation dialog instead of leaving the
                // screen directly.
                val dialogFragment = BackConfirmationDialog(true)
                dialogFragment.show(supportFragmentManager, "dialog")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveGoal() {
        sharedPref.goal = binding.goalInput.text.toString()
        // Finishing after starting the next screen keeps this one off the back stack.
        startActivity(Intent(this, ValueToSaveActivity::class.java))
        finish()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing pending callbacks first ensures repeated resumes never start a second polling
        // chain.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, 500)
    }

}
