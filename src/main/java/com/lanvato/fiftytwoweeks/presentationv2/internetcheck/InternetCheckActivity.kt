/*
 * Shows a retry screen for when there is no internet connection. onCreate picks the description
 * text and animation and wires the buttons, and each try-again tap launches waitForConnection in
 * the activity's lifecycle scope. That coroutine swaps the normal layout for the animation, runs
 * checkConnection on the IO dispatcher and waits, then either finishes with RESULT_OK or restores
 * the normal layout.
 */
package com.lanvato.fiftytwoweeks.presentationv2.internetcheck

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseViewBindingActivity
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.ActivityInternetCheckBinding
import connectivity.checkConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InternetCheckActivity :
    BaseViewBindingActivity<ActivityInternetCheckBinding>(ActivityInternetCheckBinding::inflate) {

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra defaults to false when absent, which keeps the layout's own description text.
        val isProgressTypeActivity = intent.getBooleanExtra("progress_type_activity", false)

        if(isProgressTypeActivity) {
            binding.tvConnectionDescription.setText(R.string.without_internet_description)
        }

        binding.animation.setAnimation(R.raw.trying_internet_connection)

        binding.tryAgain.setOnClickListener {
            lifecycleScope.launch {
                waitForConnection()
            }
        }

        binding.closeIcon.setOnClickListener {
            // Finishing without setResult leaves the caller with Android's default
            // RESULT_CANCELED.
            finish()
        }
    }

    suspend fun waitForConnection() {
        binding.normalLayout.visibility = View.GONE
        binding.animationLayout.visibility = View.VISIBLE
        // Rewinds the animation so every attempt plays from the start.
        binding.animation.progress = 0.0f

        // The network check runs off the main thread, and the coroutine resumes on the main
        // thread, so the view changes below run there.
        val isConnected = withContext(Dispatchers.IO) {
            checkConnection()
        }

        // Keeps the connection animation on screen for a while before showing the result
        delay(4200)

        if (isConnected) {
            setResult(Activity.RESULT_OK)
            // Uses the same fade transition as the back navigation.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        } else {
            binding.normalLayout.visibility = View.VISIBLE
            binding.animationLayout.visibility = View.GONE
        }
    }
}
