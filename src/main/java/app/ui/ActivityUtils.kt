/*
 * Activity extensions. One opens a URL through an ACTION_VIEW intent and logs any failure instead
 * of throwing. The other hides the system bars and sets full screen again whenever the bars
 * reappear.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import logging.AdLogger
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens external URL link
 */
fun AppCompatActivity.openUrl(url: String) {
    val uri = Uri.parse(url)
    try {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    } catch (e: Throwable) {
        AdLogger.log("IRAds", e.message.toString())
    }
}

/**
 * Hides UI navigation bars and shows app in full screen mode.
 */
fun Activity.setImmersiveMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // On API 28 and above, this lets content extend into short-edge display cutouts.
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    window.decorView.run {
        systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
        // When the fullscreen flag is cleared, for example after a swipe shows the bars, the flags
        // are set again, this time with LAYOUT_STABLE added.
        setOnSystemUiVisibilityChangeListener { flags -> if (flags and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN }
    }
}
