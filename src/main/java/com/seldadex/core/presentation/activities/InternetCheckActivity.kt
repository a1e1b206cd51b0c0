/*
 * Screen shown while the device has no internet connection, offering retry and close actions.
 * onCreate tints the system bars to the secondary background and picks light or dark bar icons
 * from the current night mode. A retry swaps the normal layout for an animation, checks
 * connectivity off the main thread, and waits a fixed time. It then either returns RESULT_OK and
 * finishes, or restores the normal layout.
 */
package com.seldadex.core.presentation.activities

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseViewBindingActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.seldadex.core.databinding.ActivityInternetCheckBinding
import com.lanvato.fiftytwoweeks.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.checkInternetConnection
import utils.getThemeColor

class InternetCheckActivity : BaseViewBindingActivity<ActivityInternetCheckBinding>(ActivityInternetCheckBinding::inflate) 
{
    override fun onBackPressed() 
    {
        super.onBackPressed()
        
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) 
    {
        super.onCreate(savedInstanceState)
        
        val sdkVersion = Build.VERSION.SDK_INT
        val defaultBackgroundColor = getThemeColor(R.attr.backgroundSecondaryColor)
        window.statusBarColor = defaultBackgroundColor
        
        // In night mode the light-bar flags are cleared so the bar icons draw light. Otherwise
        // they are set so the icons draw dark against the background.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 
        {
            // The light status bar flag exists from API 23, and the light navigation bar flag from
            // API 26.
            if (sdkVersion >= Build.VERSION_CODES.M) 
            {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            
            if (sdkVersion >= Build.VERSION_CODES.O) 
            {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        } 
        else 
        {
            if (sdkVersion >= Build.VERSION_CODES.M) 
            {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            
            if (sdkVersion >= Build.VERSION_CODES.O) 
            {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        
        // The comparison is strict, so the navigation bar is recolored only on API 27 and above.
        if (sdkVersion > Build.VERSION_CODES.O) 
        {
            window.navigationBarColor = defaultBackgroundColor
        }
        
        
        binding.animation.setAnimation(R.raw.trying_internet_connection)
        binding.tryAgain.setOnClickListener({
            // The coroutine is tied to lifecycleScope, so a pending check or delay is cancelled if
            // the activity is destroyed.
            lifecycleScope.launch { awaitConnectionAndFinish() }
        })
        
        binding.closeButton.setOnClickListener({
            // Finishing without setResult leaves the default canceled result for the caller.
            this@InternetCheckActivity.finish()
        })
    }
    
    override fun onResume() 
    {
        super.onResume()
        
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "Sem Conex\u00e3o")
        }
    }
    
    private suspend fun awaitConnectionAndFinish() 
    {
        binding.normalLayout.visibility = View.GONE
        binding.animationLayout.visibility = View.VISIBLE
        // Rewinding to 0 restarts the animation from its first frame on every retry.
        binding.animation.progress = 0f
        
        val hasConnection = withContext(Dispatchers.IO) 
        {
            checkInternetConnection()
        }
        
        // Keep the animation on screen for a while before showing the result
        delay(4200)
        
        if (hasConnection) 
        {
            setResult(Activity.RESULT_OK)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        } 
        else 
        {
            binding.normalLayout.visibility = View.VISIBLE
            binding.animationLayout.visibility = View.GONE
        }
    }
    
    companion object 
    {
        // The same value as Activity.RESULT_CANCELED.
        const val NO_RESULT_CODE = 0
    }
}
